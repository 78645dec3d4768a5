/*
 * Loads the pumps of a station through the presenter and turns the result into pump selection view
 * states, starting from Init. Each load first sets Loading. On success it stores the station id,
 * the station and the pump list in lateinit fields and shows PumpListDataReady. A failure or an
 * empty list queues a LoadError event and sets Error.
 */
package hu.jalbenex.core.ui.pap.pumpselection

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.pap.pumpselection.Pump
import hu.jalbenex.core.domain.model.pap.pumpselection.PumpStation
import hu.jalbenex.core.util.analytics.AnalyticsManager
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PumpSelectionViewModel @Inject constructor(
    private val presenter: PumpSelectionPresenter,
    private val persistentDataSource: PersistentDataSource,
    private val analyticsManager: AnalyticsManager
) : CoreViewModel<PumpSelectionViewState>(Init) {

    companion object {

        const val DEFAULT_INDEX = 0

    }

    /**
     * These are assigned only after a successful load, so reading them before one throws
     * UninitializedPropertyAccessException; selectedPump is not assigned in this class.
     */
    lateinit var pumpStationId: String
    lateinit var pumpStation: PumpStation
    lateinit var pumpList: List<Pump>
    lateinit var selectedPump: Pump

    fun getPumpList(pumpStationId: String, isSwipeToRefresh: Boolean) {
        viewModelScope.launch {
            setState(Loading(isSwipeToRefresh))
            when (val response = presenter.getPumpList(pumpStationId)) {
                is NetworkInteractorResult.Success -> {
                    // The id is stored only on success, so a failed reload keeps the previous
                    // station's id and data.
                    this@PumpSelectionViewModel.pumpStationId = pumpStationId
                    pumpStation = response.data.pumpStation
                    pumpList = response.data.fuelPumps

                    if (pumpList.isNotEmpty()) {
                        setState(PumpListDataReady(pumpList))
                    } else {
                        postQueuedEvent(LoadError)
                        setState(Error)
                    }
                }
                else -> {
                    postQueuedEvent(LoadError)
                    setState(Error)
                }
            }
        }
    }

    object LoadError : UIEvent

}
