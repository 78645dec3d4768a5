/*
 * A suspend function object that ignores its scope and asks the holder's loyalty interactor to
 * update consent for campaignId and campaign, always with the flag set to false.
 */
package app.agency

import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignConsentRequest
import kotlinx.coroutines.CoroutineScope

class CampaignConsentContinuation(
    val holder: LoyaltyInteractorHolder,
    val campaignId: String,
    val campaign: String,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return holder.loyaltyInteractor.updateCampaignConsent(CampaignConsentRequest(campaignId, campaign, false))
    }
}
