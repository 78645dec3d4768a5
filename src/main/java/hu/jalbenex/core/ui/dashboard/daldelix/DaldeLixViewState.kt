package hu.jalbenex.core.ui.dashboard.daldelix

import hu.jalbenex.core.di.base.CoreViewState

/** States of the station pre-filter. */
sealed class DaldeLixViewState : CoreViewState {
    object Loading : DaldeLixViewState()
    /** The services to pick; [canApply] once one is checked. */
    class Ready(val items: List<PreFilterItemPresentationModel>, val canApply: Boolean) : DaldeLixViewState()
    object Error : DaldeLixViewState()
    /** The picked services are the station finder's filters now. */
    object Applied : DaldeLixViewState()
}
