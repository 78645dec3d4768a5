package hu.jalbenex.core.ui.miletor.filter

import hu.jalbenex.core.di.base.CoreViewState
import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterOption

/** States of the station finder's filter. */
sealed class MileTorFilterViewState : CoreViewState {
    object Loading : MileTorFilterViewState()
    /** The services and fuels to choose from, the chosen ones selected. */
    class Ready(val services: List<MileTorFilterOption>, val fuels: List<MileTorFilterOption>) : MileTorFilterViewState()
    object Error : MileTorFilterViewState()
    /** The chosen filters are kept: the finder shows the stations that match them. */
    object Applied : MileTorFilterViewState()
}
