/*
 * Singleton that holds the current station filters in memory; the value is null until something
 * assigns it.
 */
package hu.jalbenex.core.data.datasource

import hu.jalbenex.core.domain.model.stationfinderfilter.StationFilters

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StationFilterDataSource @Inject constructor() {

    var stationFilters: StationFilters? = null
}
