package hu.jalbenex.core.domain.model

/** The distance by road from the user to a station, and the driving time. */
data class StationDistanceDetails(
    val distanceInMeter: Int,
    val durationInMinutes: Int,
)
