/*
 * Turns a device position into a location-check state. With no position it only raises
 * LocationUnknown. Otherwise it shows Loading, asks CheckLocationPresenter for pay-at-the-pump
 * stations within SEARCH_RADIUS_METRES, and chooses AtStation or NotAtStation from the first
 * station returned. A failed lookup leaves NotAtStation with an empty list and raises LoadError.
 */
package hu.jalbenex.core.ui.pap.checklocation

import android.location.Location
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Checks that the user is at a pay-at-the-pump station: the nearest such station within [AT_STATION_METRES]
 * of the device's position, else the ones around it.
 */
@HiltViewModel
class CheckLocationViewModel @Inject constructor(
    private val presenter: CheckLocationPresenter,
) : CoreViewModel<CheckLocationViewState>(CheckLocationViewState.Init) {

    object LocationUnknown : UIEvent
    object LoadError : UIEvent

    fun checkLocation(location: Location?) {
        if (location == null) {
            sendEvent(LocationUnknown)
            return
        }
        viewModelScope.launch {
            setState(CheckLocationViewState.Loading)
            when (val result = presenter.getPaymentStations(location.latitude, location.longitude, SEARCH_RADIUS_METRES)) {
                is NetworkInteractorResult.Success -> {
                    // Only the first item returned is checked. At 150 m it gives AtStation; at 250
                    // m, or with no distance, it gives NotAtStation with the whole list; an empty
                    // list gives NotAtStation(empty).
                    val nearest = result.data.firstOrNull()
                    setState(
                        if (nearest?.distanceInMeter?.let { it <= AT_STATION_METRES } == true) CheckLocationViewState.AtStation(nearest)
                        else CheckLocationViewState.NotAtStation(result.data)
                    )
                }
                else -> {
                    setState(CheckLocationViewState.NotAtStation(emptyList()))
                    sendEvent(LoadError)
                }
            }
        }
    }

    companion object {
        const val AT_STATION_METRES = 200
        const val SEARCH_RADIUS_METRES = 50_000
    }
}
