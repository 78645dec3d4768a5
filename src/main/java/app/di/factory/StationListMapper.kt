package app.di.factory

import android.content.Context
import hu.jalbenex.core.data.network.model.miletor.StationsResponse
import hu.jalbenex.core.domain.model.StationItem
import hu.jalbenex.core.util.toStationItems

/** Turns a stations answer into the finder's list items (MileTorHelper's mapping). */
object StationListMapper {
    fun map(response: StationsResponse, indicateMigratedStations: Boolean, context: Context): List<StationItem> =
        response.toStationItems(indicateMigratedStations, context).orEmpty()
}
