/*
 * Navigation directions from the MileTor screen to station detail, carrying the chosen station and
 * the optional device position. Each read of arguments builds a new Bundle, storing each value as
 * Parcelable or Serializable depending on its declared class. equals, hashCode and toString cover
 * both fields, so two actions with an equal station and position compare equal.
 */
package app.miletor

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.StationItem
import java.io.Serializable

class StationDetailAction(
    val stationItem: StationItem,
    val myPosition: Location?
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_mileTor_to_stationDetail

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
        val result = Bundle()
        // The check is on the declared class, so the same branch runs on every call. If
        // StationItem is neither Parcelable nor Serializable, every read of arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(StationItem::class.java)) {
            result.putParcelable("stationItem", this.stationItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StationItem::class.java)) {
            result.putSerializable("stationItem", this.stationItem as Serializable)
        } else {
            throw UnsupportedOperationException(StationItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Location is Parcelable on Android, so the first branch runs, and a null myPosition is
        // stored as a null value under its key.
        if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
            result.putParcelable("myPosition", this.myPosition as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
            result.putSerializable("myPosition", this.myPosition as Serializable?)
        } else {
            throw UnsupportedOperationException(Location::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means an instance of a subclass never equals this one.
        if (other?.javaClass != javaClass) return false

        other as StationDetailAction

        if (stationItem != other.stationItem) return false
        if (myPosition != other.myPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = stationItem.hashCode()
        // A null position adds 0, so for a given station the hash is 31 times the station's hash.
        result = 31 * result + (myPosition?.hashCode() ?: 0)
        return result
    }

    /**
     * The text names the action rather than this class.
     */
    override fun toString() =
        "ActionMileTorToStationDetail(stationItem=$stationItem, myPosition=$myPosition)"
}
