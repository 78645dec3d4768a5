package hu.jalbenex.core.data.network.model.miletor.distancematrix

/** Answer of the station distance call: metres by road and seconds of driving. */
data class MileTorOnRouteDistanceResponse(
    val distance: Int,
    val duration: Int,
)
