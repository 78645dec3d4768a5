package hu.jalbenex.core.data.network.model.miletor

/** Answer of the stations call. */
data class StationsResponse(
    val stationList: List<Station>,
    val indicateMigratedStations: Boolean?,
)
