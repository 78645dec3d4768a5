/*
 * Reads the survey consent screen's single required argument, a SurveyDetails, out of a navigation
 * bundle. fromBundle never returns a partial object. A missing key, a null value, or a type that
 * is neither Parcelable nor Serializable each throws.
 */
package hu.jalbenex.core.ui.consent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.SurveyDetails
import java.io.Serializable

public data class SurveyConsentFragmentArgs(
    val surveyDetails: SurveyDetails,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SurveyConsentFragmentArgs {
            // The class loader is set first so that the stored SurveyDetails can be unmarshalled.
            bundle.setClassLoader(SurveyConsentFragmentArgs::class.java.classLoader)
            val __surveyDetails : SurveyDetails?
            if (bundle.containsKey("surveyDetails")) {
                if (Parcelable::class.java.isAssignableFrom(SurveyDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(SurveyDetails::class.java)) {
                    // The nullable cast lets an explicit null reach the check below instead of
                    // failing inside the cast.
                    __surveyDetails = bundle.get("surveyDetails") as SurveyDetails?
                    if (__surveyDetails == null) {
                        throw IllegalArgumentException("Argument \"surveyDetails\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SurveyDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"surveyDetails\" is missing and does not have an android:defaultValue")
            }
            return SurveyConsentFragmentArgs(__surveyDetails)
        }
    }
}
