/*
 * State emitted when the distance lookup fails or returns no data.
 */
package hu.jalbenex.core.ui.miletor.details

import hu.jalbenex.core.domain.model.StationItem

class StationDistanceError(station: StationItem) : StationDetailsViewStateWithStation(station)
