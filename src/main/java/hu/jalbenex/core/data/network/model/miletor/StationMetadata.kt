package hu.jalbenex.core.data.network.model.miletor

/** Answer of the stations metadata call (MileTorApi.getMetadata): the fuels and services the filter offers. */
class StationMetadata(
    val fuelTypes: List<StationFuelType>? = null,
    val serviceTypes: List<StationValue>? = null,
)

/** A fuel type of the metadata with the fuels of its kind (its sub-types). */
class StationFuelType(
    val id: String,
    val name: String?,
    val subTypes: List<StationValue>? = null,
)
