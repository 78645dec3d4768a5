/*
 * Wraps the interactor's distance lookup: it builds the request from a location's coordinates and
 * the station id, then runs it in the ioScheduler context.
 */
package hu.jalbenex.core.ui.miletor.details

import android.location.Location
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.MileTorInteractor
import hu.jalbenex.core.domain.model.StationDistanceRequest
import javax.inject.Inject
import kotlinx.coroutines.withContext

class StationDetailsPresenter @Inject constructor(
    val mileTorInteractor: MileTorInteractor
) {

    /**
     * Suspends the caller until the lookup returns, and passes the interactor's result back to it.
     */
    suspend fun getStationDistance(location: Location, stationId: String) =
        withContext(ioScheduler) {
            mileTorInteractor.getStationDistance(StationDistanceRequest(location.latitude, location.longitude, stationId))
                .map { it }
        }
}
