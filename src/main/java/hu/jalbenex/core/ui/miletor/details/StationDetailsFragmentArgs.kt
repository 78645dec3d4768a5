/*
 * Reads the station details screen arguments from a navigation Bundle and throws if they are
 * missing or invalid. stationItem must be present and non-null. myPosition must be present as a
 * key but may hold null.
 */
package hu.jalbenex.core.ui.miletor.details

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import hu.jalbenex.core.domain.model.StationItem
import java.io.Serializable

data class StationDetailsFragmentArgs(
    val stationItem : StationItem,
    val myPosition : Location?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StationDetailsFragmentArgs {
            // Uses this class's class loader so that parcelled values such as StationItem can be
            // unmarshalled when they are read.
            bundle.classLoader = StationDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("stationItem")) {
                throw IllegalArgumentException("Required argument \"stationItem\" is missing and does not have an android:defaultValue")
            }
            val stationItem: StationItem?
            if ((Parcelable::class.java.isAssignableFrom(StationItem::class.java)) || (Serializable::class.java.isAssignableFrom(StationItem::class.java))) {
                stationItem = bundle.get("stationItem") as StationItem?
                if (stationItem == null) {
                    throw IllegalArgumentException("Argument \"stationItem\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(StationItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // The key must exist even when its value is null; a bundle without it throws instead
            // of falling back to a default.
            if (!bundle.containsKey("myPosition")) {
                throw IllegalArgumentException("Required argument \"myPosition\" is missing and does not have an android:defaultValue")
            }
            val myPosition: Location?
            if ((Parcelable::class.java.isAssignableFrom(Location::class.java)) || (Serializable::class.java.isAssignableFrom(Location::class.java))) {
                // Unlike stationItem, a null Location is accepted here and passed on unchanged.
                myPosition = bundle.get("myPosition") as Location?
            } else {
                throw UnsupportedOperationException(Location::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return StationDetailsFragmentArgs(stationItem, myPosition)
        }
    }
}
