package hu.jalbenex.core.ui.pap.checklocation

import hu.jalbenex.core.di.base.CoreViewState
import hu.jalbenex.core.domain.model.StationItem

/** The location check: not started, running, the user at a pay-at-the-pump station, or not (the nearest ones listed). */
sealed class CheckLocationViewState : CoreViewState {
    data object Init : CheckLocationViewState()
    data object Loading : CheckLocationViewState()
    data class AtStation(val station: StationItem) : CheckLocationViewState()
    data class NotAtStation(val stations: List<StationItem>) : CheckLocationViewState()
}
