/*
 * A station's coordinates in the stations answer; either coordinate may be null.
 */
package hu.jalbenex.core.data.network.model.miletor

data class GpsPosition(
    val latitude: Double?,
    val longitude: Double?,
)
