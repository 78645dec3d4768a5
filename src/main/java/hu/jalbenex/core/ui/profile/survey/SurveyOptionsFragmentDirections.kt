/*
 * Builds the navigation action from the survey options screen to survey editing. It passes the
 * SurveyDetails under the key "surveyDetails".
 */
package hu.jalbenex.core.ui.profile.survey

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.SurveyDetails
import java.io.Serializable

class SurveyOptionsFragmentDirections private constructor() {
  data class ActionSurveyOptionsToSurveyEdit(
    val surveyDetails: SurveyDetails
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_survey_options_to_survey_edit

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      // Each read of arguments builds a fresh Bundle, so changes made to one returned Bundle don't
      // affect later reads.
      val result = Bundle()
      // The Parcelable branch wins when SurveyDetails implements both interfaces. A type with
      // neither interface throws when arguments is read.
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

  companion object
}
