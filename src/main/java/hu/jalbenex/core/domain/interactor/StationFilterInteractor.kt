package hu.jalbenex.core.domain.interactor

import hu.jalbenex.core.data.datasource.StationFilterDataSource
import hu.jalbenex.core.domain.model.stationfinderfilter.StationFilters
import javax.inject.Inject
import javax.inject.Singleton

/** The station finder's filters (fuels, services): the ones chosen last, kept for the app's run. */
@Singleton
class StationFilterInteractor @Inject constructor(private val stationFilterDataSource: StationFilterDataSource) {

    /** The filters chosen, or none. */
    var stationFilters: StationFilters
        get() = stationFilterDataSource.stationFilters ?: StationFilters()
        set(value) {
            stationFilterDataSource.stationFilters = value
        }
}
