/*
 * Quits an agency game by sending a campaign consent request and reporting the outcome to the UI
 * as one-off events. quitAgencyGame runs in viewModelScope and sets Loading first. It sends no
 * request when the game has no campaign CRM id; otherwise it runs CampaignConsentContinuation on
 * the IO dispatcher with the presenter's interactor. On success it logs a consent-false analytics
 * event, clears the stored agency game data and sends QuitAgencyGameSuccess; any other result
 * restores Init and sends QuitAgencyGameFailed.
 */
package hu.jalbenex.core.ui.agency.tracking

import androidx.compose.runtime.internal.StabilityInferred
import app.agency.CampaignConsentContinuation
import app.agency.LoyaltyInteractorHolder
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.util.analytics.AnalyticsManager
import hu.jalbenex.core.util.analytics.event.AgencyGameConsentChangedEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
@HiltViewModel
class AgencyTrackingViewModel @Inject constructor(
  val presenter: AgencyTrackingPresenter,
  val persistentDataSource: PersistentDataSource,
  val analyticsManager: AnalyticsManager,
) : CoreViewModel<AgencyTrackingViewState>(Init) {

  fun quitAgencyGame(agencyGame: AgencyGame) {
    viewModelScope.launch {
      setViewState(Loading)

      // No request is made on this path, and the view state stays at Loading while the failure
      // event is sent.
      if (agencyGame.agencyGame.campaignCrmId == null) {
        sendUiEvent(QuitAgencyGameFailed)
      } else {
        val response = withContext(ioScheduler) {
          CampaignConsentContinuation(
            LoyaltyInteractorHolder(presenter.loyaltyInteractor),
            agencyGame.agencyGame.campaignCrmId,
            agencyGame.campaignId,
          ).invoke(this)
        }

        // Only a Success result counts as quitting; every other NetworkInteractorResult falls to
        // the failure branch.
        when (response) {
          is NetworkInteractorResult.Success<*> -> {
            val event = AgencyGameConsentChangedEvent(consentValue = false)
            analyticsManager.logStrictEvent(event)

            // Local data is cleared only after the server confirms success, so a failed call
            // leaves it in place.
            persistentDataSource.clearAgencyGameData()
            sendUiEvent(QuitAgencyGameSuccess)
          }
          else -> {
            setViewState(Init)
            sendUiEvent(QuitAgencyGameFailed)
          }
        }
      }
    }
  }

  @StabilityInferred(parameters = 1)
  object QuitAgencyGameSuccess: UIEvent

  @StabilityInferred(parameters = 1)
  object QuitAgencyGameFailed: UIEvent
}
