package hu.jalbenex.core.data.network.model.miletor

/** One station of the stations answer; distance in kilometres from the user, when known. */
data class Station(
    val id: String,
    val name: String?,
    val brand: String?,
    val address: String?,
    val city: String?,
    val gpsPosition: GpsPosition,
    val distance: Double?,
    val hasFuel: Boolean,
    val hasFreshCorner: Boolean,
)
