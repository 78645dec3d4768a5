package hu.jalbenex.core.ui.miletor

import hu.jalbenex.core.di.base.CoreViewState
import hu.jalbenex.core.domain.model.StationItem

/** States of the station finder. */
sealed class MileTorViewState : CoreViewState {
    object Init : MileTorViewState()
    object Loading : MileTorViewState()
    /** The stations found, nearest first when the position is known. */
    class Ready(val stations: List<StationItem>) : MileTorViewState()
    object Error : MileTorViewState()
}
