package hu.jalbenex.core.ui.miletor.details

/**
 * Initial details state, holding no station, where the view model starts.
 */
object Init : StationDetailsViewState()
