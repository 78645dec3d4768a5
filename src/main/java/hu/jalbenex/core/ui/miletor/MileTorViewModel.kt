package hu.jalbenex.core.ui.miletor

import android.content.Context
import android.location.Location
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.util.analytics.AnalyticsManager
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The station finder: loads the stations around the user (or the default centre without a fix) that match the filters. */
@HiltViewModel
class MileTorViewModel @Inject constructor(
    val context: Context,
    private val presenter: MileTorPresenter,
    val analyticsManager: AnalyticsManager,
) : CoreViewModel<MileTorViewState>(MileTorViewState.Init) {

    fun loadStations(location: Location?) {
        viewModelScope.launch {
            setState(MileTorViewState.Loading)
            val model = StationsPresentationModel(
                null,
                location?.latitude ?: DEFAULT_LATITUDE,
                location?.longitude ?: DEFAULT_LONGITUDE,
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

    private companion object {
        /** Map centre without a position: Budapest. */
        const val DEFAULT_LATITUDE = 47.4979
        const val DEFAULT_LONGITUDE = 19.0402
        const val MAX_DISTANCE_METRES = 50_000
    }
}
