/*
 * Records a user's acceptance of prize winning game consents through the presenter and reports the
 * outcome as one-shot UI events. With a campaign CRM id it patches the existing consent. Without
 * one it creates a campaign entry for the loyalty program member id, which it takes from the
 * stored customer or fetches when that is absent. On success the acceptance is logged to analytics
 * and Facebook and saved locally before ConsentSaveSuccessful is sent. Any non-success result
 * sends ConsentSaveFailed.
 */
package hu.jalbenex.core.ui.pwg.consent

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData
import hu.jalbenex.core.util.analytics.AnalyticsManager
import hu.jalbenex.core.util.analytics.event.PWGConsentChangedEvent
import hu.jalbenex.core.util.facebook.FacebookManager
import hu.jalbenex.core.util.facebook.PwgRegisteredFBEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PrizeWinningGameConsentViewModel @Inject constructor(
    private val presenter: PrizeWinningGameConsentPresenter,
    private val persistentDataSource: PersistentDataSource,
    private val analyticsManager: AnalyticsManager,
    private val facebookManager: FacebookManager,
) : CoreViewModel<PrizeWinningGameConsentViewState>(Ready) {

  object ConsentSaveSuccessful : UIEvent

  object ConsentSaveFailed : UIEvent

  fun acceptConsents(data: PrizeWinningGameData) {
    viewModelScope.launch {
      val campaignCrmId = data.campaignCrmId
      val campaignId = data.campaignId
      // Loading is set before either branch, and no path in this method resets it: each path ends
      // with an event instead.
      updateViewState(Loading)
      if (campaignCrmId != null) {
        when (presenter.patchCampaignConsent(campaignCrmId, campaignId)) {
          is NetworkInteractorResult.Success -> onConsentAccepted()
          else -> sendEvent(ConsentSaveFailed)
        }
      } else {
        // Fall back to fetching the member id when the stored customer has none
        val loyaltyProgramMemberId = persistentDataSource.customer?.loyaltyProgramMemberId
            ?: run {
              val result = presenter.getLoyaltyProgramMemberId()
              if (result is NetworkInteractorResult.Success) {
                result.value
              } else {
                sendEvent(ConsentSaveFailed)
                // return@launch ends the whole coroutine, so campaignCreate is skipped when the
                // member id cannot be fetched.
                return@launch
              }
            }
        when (presenter.campaignCreate(campaignId, loyaltyProgramMemberId)) {
          is NetworkInteractorResult.Success -> onConsentAccepted()
          else -> sendEvent(ConsentSaveFailed)
        }
      }
    }
  }

  private fun onConsentAccepted() {
    analyticsManager.logStrictEvent(PWGConsentChangedEvent(true))
    facebookManager.logEvent(PwgRegisteredFBEvent)
    // Consent is stored locally only after a network call has succeeded.
    persistentDataSource.saveConsent()
    sendEvent(ConsentSaveSuccessful)
  }
}
