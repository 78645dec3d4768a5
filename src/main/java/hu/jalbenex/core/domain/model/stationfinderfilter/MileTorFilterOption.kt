package hu.jalbenex.core.domain.model.stationfinderfilter

import hu.jalbenex.core.domain.delegate.miletor.OptionType

/** One row of the station finder's filter: a service or a fuel, by id, and whether it is chosen. */
class MileTorFilterOption(
    val id: String,
    val name: String?,
    val type: OptionType,
    var isSelected: Boolean = false,
)
