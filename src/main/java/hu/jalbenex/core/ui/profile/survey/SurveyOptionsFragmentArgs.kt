/*
 * Restores the survey options screen's required SurveyDetails argument from a navigation Bundle.
 * It throws when the key is missing, when its value is null, or when the type is neither
 * Parcelable nor Serializable.
 */
package hu.jalbenex.core.ui.profile.survey

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.SurveyDetails
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class SurveyOptionsFragmentArgs(
  val surveyDetails: SurveyDetails
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SurveyOptionsFragmentArgs {
      // The class loader is set before reading so the Bundle can unpack the app's SurveyDetails
      // class.
      bundle.classLoader = SurveyOptionsFragmentArgs::class.java.classLoader
      val __surveyDetails : SurveyDetails?
      if (bundle.containsKey("surveyDetails")) {
        if (Parcelable::class.java.isAssignableFrom(SurveyDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(SurveyDetails::class.java)) {
          __surveyDetails = bundle.get("surveyDetails") as SurveyDetails?
        } else {
          throw UnsupportedOperationException(SurveyDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__surveyDetails == null) {
          throw IllegalArgumentException("Argument \"surveyDetails\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default value, so an absent key is an error rather than an empty
        // argument.
        throw IllegalArgumentException("Required argument \"surveyDetails\" is missing and does not have an android:defaultValue")
      }
      return SurveyOptionsFragmentArgs(__surveyDetails)
    }
  }
}
