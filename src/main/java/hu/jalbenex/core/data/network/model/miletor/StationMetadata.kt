package hu.jalbenex.core.data.network.model.miletor

/** Answer of the stations metadata call (MileTorApi.getMetadata): the fuels and services the filter offers. */
class StationMetadata(
    val fuelTypes: List<StationValue>? = null,
    val serviceTypes: List<StationValue>? = null,
)
