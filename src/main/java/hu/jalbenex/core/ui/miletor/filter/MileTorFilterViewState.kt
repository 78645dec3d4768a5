package hu.jalbenex.core.ui.miletor.filter

import hu.jalbenex.core.di.base.CoreViewState
import hu.jalbenex.core.domain.model.stationfinderfilter.FuelSubType
import hu.jalbenex.core.domain.model.stationfinderfilter.FuelType
import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption

/** States of the station finder's filter. */
sealed class MileTorFilterViewState : CoreViewState {
    object Loading : MileTorFilterViewState()
    /** The services and the fuel types with their fuels to choose from, the chosen ones selected. */
    class Ready(
        val services: List<MileTorFilterOption>,
        val fuels: List<FuelType>,
        val chosenFuels: List<FuelSubType>,
    ) : MileTorFilterViewState()
    object Error : MileTorFilterViewState()
    /** The chosen filters are kept: the finder shows the stations that match them. */
    object Applied : MileTorFilterViewState()
}
