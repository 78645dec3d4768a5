package hu.jalbenex.core.data.network.model.miletor

/**
 * Body of the stations call: the stations around the map centre within radius (metres), or only
 * stationIds when given; the user's position for the distances; the service filters.
 */
data class StationsRequest(
    val stationIds: List<String>?,
    val latitude: Double,
    val longitude: Double,
    val radius: Int?,
    val userLatitude: Double?,
    val userLongitude: Double?,
    val filters: List<Any?>?,
    val origin: StationRequestOrigin,
)
