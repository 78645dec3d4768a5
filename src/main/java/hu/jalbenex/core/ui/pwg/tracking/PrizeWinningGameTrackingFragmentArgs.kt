/*
 * Reads the tracking screen's single required argument from a navigation Bundle into a typed
 * holder. fromBundle first sets the bundle's class loader, then checks three things in order: that
 * the key is present, that the type is Parcelable or Serializable, and that the stored value is
 * non-null. It throws on the first check that fails.
 */
package hu.jalbenex.core.ui.pwg.tracking

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import java.io.Serializable

@StabilityInferred(parameters = 1)
data class PrizeWinningGameTrackingFragmentArgs(
    val prizeWinningGameData: PrizeWinningGameData,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrizeWinningGameTrackingFragmentArgs {
            // This must run before get, so that custom parcelled types can be rebuilt with this
            // class's loader.
            bundle.classLoader = PrizeWinningGameTrackingFragmentArgs::class.java.classLoader
            val __prizeWinningGameData : PrizeWinningGameData?
            if (bundle.containsKey("prizeWinningGameData")) {
                // The type check runs before any read; an unsupported type throws
                // UnsupportedOperationException without touching the bundle value.
                if (Parcelable::class.java.isAssignableFrom(PrizeWinningGameData::class.java) ||
                    Serializable::class.java.isAssignableFrom(PrizeWinningGameData::class.java)) {
                    // The cast is to a nullable type, so a stored null reaches the explicit check
                    // below instead of failing inside the cast.
                    __prizeWinningGameData =
                        bundle.get("prizeWinningGameData") as PrizeWinningGameData?
                    if (__prizeWinningGameData == null) {
                        throw IllegalArgumentException("Argument \"prizeWinningGameData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PrizeWinningGameData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"prizeWinningGameData\" is missing and does not have an android:defaultValue")
            }
            return PrizeWinningGameTrackingFragmentArgs(__prizeWinningGameData)
        }
    }
}
