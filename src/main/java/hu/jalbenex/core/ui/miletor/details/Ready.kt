/*
 * Final state after a distance lookup succeeds with data, carrying the station and its distance.
 */
package hu.jalbenex.core.ui.miletor.details

import hu.jalbenex.core.domain.model.StationDistanceDetails
import hu.jalbenex.core.domain.model.StationItem

class Ready(
    station: StationItem,
    val distanceDetails: StationDistanceDetails?
) : StationDetailsViewStateWithStation(station)
