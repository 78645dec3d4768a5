/*
 * Wraps the single backend call that records an accepted campaign consent, run on ioScheduler. The
 * interactor's result is returned unchanged to the caller.
 */
package hu.jalbenex.core.ui.agency.consent

import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignConsentRequest
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import javax.inject.Inject
import kotlinx.coroutines.withContext

class AgencyConsentPresenter @Inject constructor(
    private val loyaltyInteractor: LoyaltyInteractor,
) {

    /** Gives the member's consent to the agency game of their campaign entry campaignCrmId. */
    suspend fun giveConsent(campaignCrmId: String, campaignId: String) = withContext(ioScheduler) {
        // isConsentAccepted is always true, since this call only gives consent; the interactor's
        // result becomes the return value of withContext.
        loyaltyInteractor.updateCampaignConsent(
            CampaignConsentRequest(campaignCrmId = campaignCrmId, campaignId = campaignId, isConsentAccepted = true)
        )
    }
}
