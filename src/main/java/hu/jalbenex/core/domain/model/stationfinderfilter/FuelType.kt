package hu.jalbenex.core.domain.model.stationfinderfilter

/** A fuel type of the station finder's filter (say, petrol) with its sub-types, the fuels a station sells. */
data class FuelType(
    val id: String,
    val name: String,
    val subTypes: List<FuelSubType>,
)
