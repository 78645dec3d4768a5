/*
 * Reads the onboarding screen's required SetupFlowStartingPoint argument from a Bundle. It throws
 * IllegalArgumentException when the key is missing or holds null, and
 * UnsupportedOperationException when the type cannot be stored in a Bundle.
 */
package hu.jalbenex.core.ui.pap.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import java.io.Serializable

data class PapOnboardingFragmentArgs(
  val setupFlowStartingPoint: SetupFlowStartingPoint
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PapOnboardingFragmentArgs {
      // Must come before the get call, so that the starting-point class can be resolved when the
      // Bundle is unparcelled.
      bundle.classLoader = PapOnboardingFragmentArgs::class.java.classLoader
      val setupFlowStartingPoint : SetupFlowStartingPoint?
      if (bundle.containsKey("setupFlowStartingPoint")) {
        // Either interface is accepted, because the value is read back with a plain get and a
        // cast, which works for both storage forms.
        if (Parcelable::class.java.isAssignableFrom(SetupFlowStartingPoint::class.java) || Serializable::class.java.isAssignableFrom(SetupFlowStartingPoint::class.java)) {
          setupFlowStartingPoint = bundle.get("setupFlowStartingPoint") as SetupFlowStartingPoint?
        } else {
          throw UnsupportedOperationException(SetupFlowStartingPoint::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (setupFlowStartingPoint == null) {
          throw IllegalArgumentException("Argument \"setupFlowStartingPoint\" is marked as non-null but was passed a null value.")
        } else {
          return PapOnboardingFragmentArgs(setupFlowStartingPoint)
        }
      } else {
        throw IllegalArgumentException("Required argument \"setupFlowStartingPoint\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
