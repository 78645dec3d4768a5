/*
 * Builds navigation actions from the survey consent screen to the survey options and survey edit
 * destinations, both carrying the same SurveyDetails argument. Callers go through the companion
 * factories, which hide the two private data classes behind NavDirections. Each class packs its
 * argument into a new bundle under the surveyDetails key whenever arguments is read, trying
 * Parcelable first and Serializable second.
 */
package hu.jalbenex.core.ui.consent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.domain.model.SurveyDetails
import java.io.Serializable

public class SurveyConsentFragmentDirections private constructor() {
    /**
     * As a data class, its equals and hashCode come only from surveyDetails. actionId and
     * arguments are declared in the body, so they are left out.
     */
    private data class ActionSurveyConsentToSurveyOptions(
        val surveyDetails: SurveyDetails,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_surveyConsent_to_surveyOptions

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // A type implementing neither interface throws here when arguments is read, not
                // when the object is constructed.
                if (Parcelable::class.java.isAssignableFrom(SurveyDetails::class.java)) {
                    result.putParcelable("surveyDetails", this.surveyDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SurveyDetails::class.java)) {
                    result.putSerializable("surveyDetails", this.surveyDetails as Serializable)
                } else {
                    throw UnsupportedOperationException(SurveyDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

    }

    /**
     * Handles the argument the same way as the options action, and only the destination action id
     * differs.
     */
    private data class ActionSurveyConsentToSurveyEdit(
        val surveyDetails: SurveyDetails,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_surveyConsent_to_surveyEdit

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SurveyDetails::class.java)) {
                    result.putParcelable("surveyDetails", this.surveyDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SurveyDetails::class.java)) {
                    result.putSerializable("surveyDetails", this.surveyDetails as Serializable)
                } else {
                    throw UnsupportedOperationException(SurveyDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

    }

    /**
     * The factories return the NavDirections interface, so callers never depend on the private
     * classes.
     */
    public companion object {
        public fun actionSurveyConsentToSurveyOptions(surveyDetails: SurveyDetails): NavDirections =
                ActionSurveyConsentToSurveyOptions(surveyDetails)

        public fun actionSurveyConsentToSurveyEdit(surveyDetails: SurveyDetails): NavDirections =
                ActionSurveyConsentToSurveyEdit(surveyDetails)
    }
}
