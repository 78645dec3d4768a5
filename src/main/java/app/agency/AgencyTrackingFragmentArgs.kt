/*
 * Navigation arguments for the agency tracking screen, holding a single non-null AgencyGame.
 * Equality, hash code and string form all come only from that game. fromBundle rebuilds the
 * arguments from a Bundle and rejects a missing key, an unsupported type or a null value with
 * distinct exceptions.
 */
package app.agency

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.click.NavArgsHelper
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import java.io.Serializable

class AgencyTrackingFragmentArgs(val agencyGame: AgencyGame) : NavArgs {

    override fun equals(that: Any?): Boolean {
        if (this === that) {
            return true
        } else if (that !is AgencyTrackingFragmentArgs) {
            return false
        } else {
            return this.agencyGame == that.agencyGame
        }
    }

    override fun hashCode(): Int {
        return this.agencyGame.hashCode()
    }

    override fun toString(): String {
        return "AgencyTrackingFragmentArgs(agencyGame=" + this.agencyGame + ')'
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AgencyTrackingFragmentArgs {
            // Presence is checked first, so a missing key gets its own message instead of being
            // treated as a null value.
            if (!NavArgsHelper.containsArgument(bundle, "bundle", AgencyTrackingFragmentArgs::class.java, "agencyGame")) {
                throw IllegalArgumentException("Required argument \"agencyGame\" is missing and does not have an android:defaultValue")
            }
            // This tests the AgencyGame class itself, not the bundle contents, so it fails the
            // same way on every call if the type is neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(AgencyGame::class.java)
                && !Serializable::class.java.isAssignableFrom(AgencyGame::class.java)
            ) {
                throw UnsupportedOperationException(
                    AgencyGame::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A value stored under this key with a different type makes the cast throw
            // ClassCastException.
            val game = bundle.get("agencyGame") as AgencyGame?
            if (game == null) {
                throw IllegalArgumentException("Argument \"agencyGame\" is marked as non-null but was passed a null value.")
            }
            return AgencyTrackingFragmentArgs(game)
        }
    }
}
