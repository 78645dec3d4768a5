/*
 * Withdraws the user from a prize-winning campaign by sending LoyaltyInteractor a consent update
 * with acceptance set to false.
 */
package hu.jalbenex.core.ui.pwg.tracking

import androidx.compose.runtime.internal.StabilityInferred
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignConsentRequest
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import javax.inject.Inject
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class PrizeWinningGameTrackingPresenter @Inject constructor(
    val loyaltyInteractor: LoyaltyInteractor
) {

    /**
     * Runs on ioScheduler and returns whatever updateCampaignConsent returns; the view model
     * treats NetworkInteractorResult.Success as success. A null campaignId is passed through
     * unchanged.
     */
    suspend fun quitPwg(campaignCrmId: String, campaignId: String?) = withContext(ioScheduler) {
        loyaltyInteractor.updateCampaignConsent(
            CampaignConsentRequest(
                campaignCrmId = campaignCrmId,
                campaignId = campaignId,
                isConsentAccepted = false
            )
        )
    }
}
