/*
 * Rebuilds the assistance dialog's single navigation argument from a Bundle. fromBundle checks
 * that the key exists, checks that the type can travel in a Bundle, reads the value and rejects
 * null. The dialog therefore gets either a non-null screenConfig or an exception.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo.etc

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class FuelingInfoAssistanceDialogFragmentArgs(
  val screenConfig: FuelingInfoAssistanceScreenConfig
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FuelingInfoAssistanceDialogFragmentArgs {
      // Sets the class loader before any read, so the stored config object can be unmarshalled
      // with this app's own classes.
      bundle.classLoader = FuelingInfoAssistanceDialogFragmentArgs::class.java.classLoader
      val screenConfig : FuelingInfoAssistanceScreenConfig?
      if (bundle.containsKey("screenConfig")) {
        if (Parcelable::class.java.isAssignableFrom(FuelingInfoAssistanceScreenConfig::class.java) || Serializable::class.java.isAssignableFrom(FuelingInfoAssistanceScreenConfig::class.java)) {
          screenConfig = bundle.get("screenConfig") as FuelingInfoAssistanceScreenConfig?
        } else {
          throw UnsupportedOperationException(FuelingInfoAssistanceScreenConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // A key that is present but holds null is rejected in the same way as a missing key.
        if (screenConfig == null) {
          throw IllegalArgumentException("Argument \"screenConfig\" is marked as non-null but was passed a null value.")
        } else {
          return FuelingInfoAssistanceDialogFragmentArgs(screenConfig)
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenConfig\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
