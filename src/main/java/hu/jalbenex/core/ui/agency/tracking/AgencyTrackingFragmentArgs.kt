/*
 * Reads this screen's single required navigation argument, an AgencyGame stored under the key
 * "agencyGame", from a Bundle into an immutable args object. fromBundle sets the class loader,
 * then checks that the key exists, that AgencyGame is Parcelable or Serializable, and that the
 * value is non-null, throwing otherwise.
 */
package hu.jalbenex.core.ui.agency.tracking

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class AgencyTrackingFragmentArgs(
  val agencyGame: AgencyGame
) : NavArgs {
  @SuppressWarnings("CAST_NEVER_SUCCEEDS")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AgencyTrackingFragmentArgs {
      // The class loader must be set before reading so the bundle can rebuild the AgencyGame
      // instance.
      bundle.setClassLoader(AgencyTrackingFragmentArgs::class.java.classLoader)
      val __agencyGame : AgencyGame?
      if (bundle.containsKey("agencyGame")) {
        if (Parcelable::class.java.isAssignableFrom(AgencyGame::class.java) ||
            Serializable::class.java.isAssignableFrom(AgencyGame::class.java)) {
          __agencyGame = bundle.get("agencyGame") as AgencyGame?
        } else {
          throw UnsupportedOperationException(AgencyGame::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just like a missing key.
        if (__agencyGame == null) {
          throw IllegalArgumentException("Argument \"agencyGame\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"agencyGame\" is missing and does not have an android:defaultValue")
      }
      return AgencyTrackingFragmentArgs(__agencyGame)
    }
  }
}
