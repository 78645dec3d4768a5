/*
 * Rebuilds the survey edit screen's single SurveyDetails argument from a navigation Bundle. It
 * fails loudly when the argument is absent, null, or of an unsupported type.
 */
package hu.jalbenex.core.ui.profile.survey

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.SurveyDetails
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class SurveyEditFragmentArgs(
  val surveyDetails: SurveyDetails
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SurveyEditFragmentArgs {
      // The class loader is set first so the Bundle can unpack SurveyDetails, which is an app
      // class rather than a platform class.
      bundle.classLoader = SurveyEditFragmentArgs::class.java.classLoader
      val __surveyDetails : SurveyDetails?
      if (bundle.containsKey("surveyDetails")) {
        if (Parcelable::class.java.isAssignableFrom(SurveyDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(SurveyDetails::class.java)) {
          __surveyDetails = bundle.get("surveyDetails") as SurveyDetails?
        } else {
          throw UnsupportedOperationException(SurveyDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null still throws, because the property is non-null. For
        // example, a bundle with surveyDetails=null fails here rather than at first use.
        if (__surveyDetails == null) {
          throw IllegalArgumentException("Argument \"surveyDetails\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"surveyDetails\" is missing and does not have an android:defaultValue")
      }
      return SurveyEditFragmentArgs(__surveyDetails)
    }
  }
}
