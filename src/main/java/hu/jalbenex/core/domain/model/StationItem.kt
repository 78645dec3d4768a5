package hu.jalbenex.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A station as the station finder lists and pins it, and as its details show it. */
@Parcelize
data class StationItem(
    val id: String,
    val name: String?,
    val address: String?,
    val city: String?,
    val latitude: Double,
    val longitude: Double,
    val distanceInMeter: Int?,
    val originalIndex: Int,
    val brandName: String?,
    val hasFuel: Boolean,
    val hasFreshCorner: Boolean,
    val distanceText: String?,
    val openHours: String?,
    val workingTime: StationInfoWorkingTime,
    val openState: OpenState,
    val amenitiesSize: Int,
    val amenities: List<ServiceItem>,
    val fuelsAndAdditives: List<FuelPriceItem>,
    val contacts: StationInfoContacts,
    val brand: MapBrand,
    val isInMigrationProgram: Boolean,
    val crossBorderRegCode: String?,
    val availablePayAtPump: Boolean,
) : Parcelable {
    /** An open station's map pin is its brand's big logo; any other's is a bubble (MapPinFactory). */
    val isInOpenMapPinState: Boolean get() = openState == OpenState.OPEN

    /** The map pin's name for [isInMigrationProgram]: a migrated station's pin is framed. */
    val migrated: Boolean get() = isInMigrationProgram
}
