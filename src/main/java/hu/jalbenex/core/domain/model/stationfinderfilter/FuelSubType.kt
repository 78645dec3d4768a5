package hu.jalbenex.core.domain.model.stationfinderfilter

/** A fuel of a fuel type (say, EVO 95) that the filter lets the user choose; its id is the stations call's filter. */
data class FuelSubType(
    val id: String,
    val name: String,
)
