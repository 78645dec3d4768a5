package app.di.factory

import android.content.Context
import hu.jalbenex.core.data.network.model.miletor.StationsResponse
import hu.jalbenex.core.domain.model.StationItem
import kotlin.math.roundToInt

/**
 * Turns a stations answer into the finder's list items. Stations without both coordinates are left
 * out; originalIndex keeps each item's position in the answer.
 */
object StationListMapper {
    fun map(response: StationsResponse, indicateMigratedStations: Boolean, context: Context): List<StationItem> =
        response.stationList.mapIndexedNotNull { index, station ->
            val latitude = station.gpsPosition.latitude ?: return@mapIndexedNotNull null
            val longitude = station.gpsPosition.longitude ?: return@mapIndexedNotNull null
            StationItem(
                id = station.id,
                name = station.name,
                address = station.address,
                city = station.city,
                latitude = latitude,
                longitude = longitude,
                distanceInMeter = station.distance?.times(1000)?.roundToInt(),
                originalIndex = index,
                brandName = station.brand,
                hasFuel = station.hasFuel,
                hasFreshCorner = station.hasFreshCorner,
            )
        }
}
