/*
 * Holds the station details screen state and loads the distance to a station, moving from a
 * loading state to either Ready or an error state.
 */
package hu.jalbenex.core.ui.miletor.details

import android.location.Location
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.StationItem
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class StationDetailsViewModel @Inject constructor(
    private val presenter: StationDetailsPresenter
) : CoreViewModel<StationDetailsViewState>(Init) {

    /**
     * Must be assigned before loadStationRoute runs, because every state it emits reads this;
     * reading it unassigned throws.
     */
    lateinit var station: StationItem

    /**
     * Each call launches its own coroutine in viewModelScope and does not cancel earlier calls, so
     * whichever call finishes last sets the final state.
     */
    fun loadStationRoute(stationId: String, location: Location) {
        viewModelScope.launch {
            // Loading is published before the suspending call, so observers see it while the
            // request is pending.
            setViewState(StationDistanceLoading(station))

            val result = presenter.getStationDistance(location, stationId)

            // Only a Success with non-null data yields Ready; a null payload or any other result
            // type becomes StationDistanceError.
            val viewState = when (result) {
                is NetworkInteractorResult.Success -> {
                    if (result.data == null) {
                        StationDistanceError(station)
                    } else {
                        Ready(station, result.data)
                    }
                }
                else -> StationDistanceError(station)
            }
            setViewState(viewState)
        }
    }
}
