package hu.jalbenex.core.domain.model

import android.os.Parcelable
import hu.jalbenex.core.data.network.model.customer.SurveyStatus
import kotlinx.parcelize.Parcelize

/**
 * The customer's preferences survey: its status, the web page of the full survey, and the questions
 * the app edits; modified tells whether answers changed since the last save.
 */
@Parcelize
data class SurveyDetails(
    val status: SurveyStatus?,
    val webviewUrl: String?,
    val surveyItems: List<SurveyItem>?,
    var modified: Boolean = false,
) : Parcelable

/** A question of the survey with its options; toggle: its options are shown. */
sealed class SurveyItem : Parcelable {
    abstract val id: Int
    abstract val position: Int
    abstract val key: String
    abstract val title: String?
    abstract var toggle: Boolean
    abstract val surveyOptions: List<SurveyOption>
}

/** A question answered with one of its options. */
@Parcelize
data class SingleSelectSurveyItem(
    override val id: Int,
    override val position: Int,
    override val key: String,
    override val title: String?,
    override var toggle: Boolean,
    override val surveyOptions: List<SurveyOption>,
) : SurveyItem()

/** A question answered with up to maxOptions of its options. */
@Parcelize
data class MultiSelectSurveyItem(
    override val id: Int,
    override val position: Int,
    override val key: String,
    override val title: String?,
    override var toggle: Boolean,
    override val surveyOptions: List<SurveyOption>,
    val maxOptions: Int,
) : SurveyItem()

/** An answer option of a question (value: its text); selected: the customer picked it. */
@Parcelize
data class SurveyOption(
    val id: Int,
    val key: String,
    val value: String?,
    var selected: Boolean,
) : Parcelable
