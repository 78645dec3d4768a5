package hu.jalbenex.core.domain.model

/** The route from the user's position to a station whose distance is asked for. */
data class StationDistanceRequest(
    val originLatitude: Double,
    val originLongitude: Double,
    val stationId: String,
)
