/*
 * Rebuilds the navigation arguments of the prize winning game details screen from a Bundle,
 * requiring a non-null PrizeWinningGameData under the key prizeWinningGameData. fromBundle never
 * falls back to a default. A missing key or a null value throws IllegalArgumentException, and a
 * type that is neither Parcelable nor Serializable throws UnsupportedOperationException.
 */
package hu.jalbenex.core.ui.pwg.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import java.io.Serializable
import kotlin.jvm.JvmStatic

public data class PrizeWinningGameDetailsFragmentArgs(
  public val prizeWinningGameData: PrizeWinningGameData,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PrizeWinningGameDetailsFragmentArgs {
      // The class loader is set before reading so that a Parcelable value can be unmarshalled with
      // this module's classes.
      bundle.classLoader = PrizeWinningGameDetailsFragmentArgs::class.java.classLoader
      val __prizeWinningGameData : PrizeWinningGameData?
      if (bundle.containsKey("prizeWinningGameData")) {
        if (Parcelable::class.java.isAssignableFrom(PrizeWinningGameData::class.java) ||
            Serializable::class.java.isAssignableFrom(PrizeWinningGameData::class.java)) {
          __prizeWinningGameData = bundle.get("prizeWinningGameData") as PrizeWinningGameData?
        } else {
          throw UnsupportedOperationException(PrizeWinningGameData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__prizeWinningGameData == null) {
          throw IllegalArgumentException("Argument \"prizeWinningGameData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"prizeWinningGameData\" is missing and does not have an android:defaultValue")
      }
      return PrizeWinningGameDetailsFragmentArgs(__prizeWinningGameData)
    }
  }
}
