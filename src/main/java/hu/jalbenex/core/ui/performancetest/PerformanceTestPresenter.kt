/*
 * Wraps the dashboard, loyalty, MileTor, customer and rate-my-shopping interactors in suspend
 * functions. Each function switches to Dispatchers.IO, makes one interactor call and returns that
 * result unchanged. The presenter keeps no state beyond its injected dependencies, so callers may
 * invoke the functions in any order. Only getStations builds its own input, from a resource
 * integer and fixed coordinates.
 */
package hu.jalbenex.core.ui.performancetest

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.miletor.StationRequestOrigin
import hu.jalbenex.core.data.network.model.miletor.StationsRequest
import hu.jalbenex.core.domain.interactor.CustomerInteractor
import hu.jalbenex.core.domain.interactor.DashboardInteractor
import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import hu.jalbenex.core.domain.interactor.RateMyShoppingInteractor
import hu.jalbenex.core.domain.interactor.MileTorInteractor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PerformanceTestPresenter @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dashboardInteractor: DashboardInteractor,
    private val loyaltyInteractor: LoyaltyInteractor,
    private val mileTorInteractor: MileTorInteractor,
    private val customerInteractor: CustomerInteractor,
    private val rateMyShoppingInteractor: RateMyShoppingInteractor
) {
    companion object {
        /**
         * This fixed coordinate pair fills both position slots of the station request, so the
         * request built here never reads a live location.
         */
        private const val STATION_FINDER_ZAGREB_LAT = 45.815
        private const val STATION_FINDER_ZAGREB_LNG = 15.9819
    }

    /**
     * withContext suspends the caller until the interactor returns, and any exception it throws
     * reaches the caller because nothing here catches it.
     */
    suspend fun getDashboard() = withContext(Dispatchers.IO) {
        dashboardInteractor.loadDashboard(useCache = true)
    }

    suspend fun getLoyalty() = withContext(Dispatchers.IO) {
        loyaltyInteractor.getLoyaltyCards(true)
    }

    suspend fun getRecentActivities() = withContext(Dispatchers.IO) {
        loyaltyInteractor.getRecentOrderItems()
    }

    suspend fun getMetadata() = withContext(Dispatchers.IO) {
        mileTorInteractor.getMileTorMetadata(true)
    }

    suspend fun getStations() = withContext(Dispatchers.IO) {
        // The request count is read from resources, so it can differ between resource
        // configurations without a code change.
        context.resources.getInteger(R.integer.stations_request_count)
            .let {
                // The same coordinate pair is passed twice, while the first argument is null and
                // the seventh is an empty list.
                StationsRequest(
                    null,
                    STATION_FINDER_ZAGREB_LAT,
                    STATION_FINDER_ZAGREB_LNG,
                    it,
                    STATION_FINDER_ZAGREB_LAT,
                    STATION_FINDER_ZAGREB_LNG,
                    emptyList(),
                    StationRequestOrigin.STATION_FINDER
                )
            }.let {
                // The interactor's station result becomes the value of getStations, returned from
                // the IO context.
                mileTorInteractor.getStations(it)
            }
    }
    /**
     * These three one-liners follow the same pattern: IO dispatch, one interactor call, and the
     * result returned as is.
     */
    suspend fun getSurvey() = withContext(Dispatchers.IO) { customerInteractor.getActiveSurvey() }
    suspend fun getCustomer() = withContext(Dispatchers.IO) { customerInteractor.getCustomer(true) }
    suspend fun getRateMyShoppingMetadata() = withContext(Dispatchers.IO) { rateMyShoppingInteractor.getMetadata() }
}
