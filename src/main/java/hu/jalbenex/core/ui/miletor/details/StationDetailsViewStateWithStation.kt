/*
 * Common base that gives the loading, error and ready states their station.
 */
package hu.jalbenex.core.ui.miletor.details

import hu.jalbenex.core.domain.model.StationItem

sealed class StationDetailsViewStateWithStation(
    val station: StationItem
) : StationDetailsViewState()
