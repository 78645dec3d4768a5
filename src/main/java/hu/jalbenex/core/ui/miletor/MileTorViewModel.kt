package hu.jalbenex.core.ui.miletor

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.stationfinderfilter.StationSpecificCoupon
import hu.jalbenex.core.util.analytics.AnalyticsManager
import hu.jalbenex.core.util.analytics.event.LocationSelectedEvent
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The station finder: loads the stations around the user (or the default centre without a fix) that match the filters. */
@HiltViewModel
class MileTorViewModel @Inject constructor(
    val context: Context,
    private val presenter: MileTorPresenter,
    val analyticsManager: AnalyticsManager,
) : CoreViewModel<MileTorViewState>(MileTorViewState.Init) {

    /** The running place search (SearchTextWatcher cancels it when the text changes again). */
    var searchJob: Job? = null

    /** The coupon whose stations alone are shown (opened from its detail's station link), else null. */
    var stationSpecificCoupon: StationSpecificCoupon? = null

    /** Where the place the user chose among the predictions lies; the list loaded again stays around it until the field is emptied. */
    private var placeCentre: LatLng? = null

    /** The running stations load; a newer load cancels it. */
    private var stationsJob: Job? = null

    /** The stations around the user, or around centre when a searched place was chosen. */
    fun loadStations(location: Location?, centre: LatLng? = placeCentre) {
        stationsJob?.cancel()
        stationsJob = viewModelScope.launch {
            setState(MileTorViewState.Loading)
            val model = StationsPresentationModel(
                stationSpecificCoupon,
                centre?.latitude ?: location?.latitude ?: DEFAULT_LATITUDE,
                centre?.longitude ?: location?.longitude ?: DEFAULT_LONGITUDE,
                MAX_DISTANCE_METRES,
                location?.latitude,
                location?.longitude,
                ArrayList(presenter.stationFilterInteractor.stationFilters.ids).takeIf { it.isNotEmpty() },
            )
            when (val result = presenter.getStations(model)) {
                is NetworkInteractorResult.Success -> setState(MileTorViewState.Ready(result.data.list.orEmpty()))
                else -> setState(MileTorViewState.Error)
            }
        }
    }

    /** The user's answer to the finder's location-permission request, with the grants at that moment. */
    fun trackLocationEvent(status: LocationSelectedEvent.Status) {
        analyticsManager.logStrictEvent(
            LocationSelectedEvent(
                granted(Manifest.permission.ACCESS_FINE_LOCATION),
                false,
                granted(Manifest.permission.ACCESS_COARSE_LOCATION),
                LocationSelectedEvent.Location.station_finder,
                status,
            )
        )
    }

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** The places matching the search term, offered below the search field. */
    suspend fun search(location: LatLng?, searchTerm: String) {
        try {
            setState(MileTorViewState.Predictions(presenter.findPlaces(location, searchTerm)))
        } catch (e: Exception) {
            // A search cancelled for the next text (SearchTextWatcher) is no failure.
            if (e is CancellationException) throw e
            setState(MileTorViewState.Error)
        }
    }

    /** The search field emptied: a place chosen is forgotten, the stations around the user shown again. */
    fun forgetPlace(location: Location?) {
        if (placeCentre == null) return
        placeCentre = null
        loadStations(location)
    }

    /** The stations around the place the user chose among the predictions. */
    fun showPlace(prediction: AutocompletePrediction, location: Location?) {
        viewModelScope.launch {
            try {
                presenter.placeLocation(prediction.placeId)?.let { placeCentre = it; loadStations(location, it) }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                setState(MileTorViewState.Error)
            }
        }
    }

    private companion object {
        /** Map centre without a position: Budapest. */
        const val DEFAULT_LATITUDE = 47.4979
        const val DEFAULT_LONGITUDE = 19.0402
        const val MAX_DISTANCE_METRES = 50_000
    }
}
