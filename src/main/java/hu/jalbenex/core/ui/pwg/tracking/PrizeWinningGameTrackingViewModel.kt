/*
 * Drives the tracking screen's quit action. It moves the view state between Init and Loading and
 * reports the outcome as a one-shot UI event. quitPwg sets Loading and requires a campaign CRM id.
 * It then asks the presenter to withdraw consent. On success it logs an analytics event, clears
 * the stored game data and sends QuitPwgSuccess.
 */
package hu.jalbenex.core.ui.pwg.tracking

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import hu.jalbenex.core.util.analytics.AnalyticsManager
import hu.jalbenex.core.util.analytics.event.PWGConsentChangedEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
@StabilityInferred(parameters = 0)
class PrizeWinningGameTrackingViewModel @Inject constructor(
    private val presenter: PrizeWinningGameTrackingPresenter,
    private val persistentDataSource: PersistentDataSource,
    private val analyticsManager: AnalyticsManager
): CoreViewModel<PrizeWinningGameTrackingViewState>(
    initialState = Init
) {

    fun quitPwg(data: PrizeWinningGameData) {
        viewModelScope.launch {
            setViewState(Loading)
            val crmId = data.campaignCrmId
            val campaignId = data.campaignId

            // Without a CRM id no request is made, and the state goes back to Init so the screen
            // can be used again.
            if (crmId == null) {
                setViewState(Init)
                sendUiEvent(QuitPwgFailed)
                return@launch
            }

            val result = presenter.quitPwg(crmId, campaignId)

            // Success leaves the state at Loading; only the two failure paths reset it to Init.
            if (result is NetworkInteractorResult.Success) {
                analyticsManager.logStrictEvent(PWGConsentChangedEvent(false))
                persistentDataSource.clearPwgData()
                sendUiEvent(QuitPwgSuccess)
            } else {
                setViewState(Init)
                sendUiEvent(QuitPwgFailed)
            }
        }
    }

    /**
     * These events are delivered once, unlike the view state that persists.
     */
    @StabilityInferred(parameters = 1)
    object QuitPwgFailed: UIEvent
    @StabilityInferred(parameters = 1)
    object QuitPwgSuccess: UIEvent
}
