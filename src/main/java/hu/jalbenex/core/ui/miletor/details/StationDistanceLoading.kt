/*
 * State published while a station's distance lookup is in progress.
 */
package hu.jalbenex.core.ui.miletor.details

import hu.jalbenex.core.domain.model.StationItem

class StationDistanceLoading(station: StationItem) : StationDetailsViewStateWithStation(station)
