/*
 * Wraps the loyalty and customer interactor calls used to enter a member into a prize-winning
 * game, running each of them on ioScheduler. getLoyaltyProgramMemberId turns a customer without a
 * member id into NoContent and passes the other results on unchanged. campaignCreate takes such a
 * member id, while patchCampaignConsent updates consent on an existing campaign entry.
 */
package hu.jalbenex.core.ui.pwg.consent

import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignConsentRequest
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.CustomerInteractor
import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PrizeWinningGameConsentPresenter @Inject constructor(
    private val loyaltyInteractor: LoyaltyInteractor,
    private val customerInteractor: CustomerInteractor,
) {

    /** Gives consent on the member's existing entry campaignCrmId. */
    suspend fun patchCampaignConsent(campaignCrmId: String, campaignId: String) = withContext(ioScheduler) {
        // Consent is always sent as accepted; this method has no way to withdraw it.
        loyaltyInteractor.updateCampaignConsent(CampaignConsentRequest(campaignCrmId, campaignId, isConsentAccepted = true))
    }

    /** Enters the member into the campaign with consent given. */
    suspend fun campaignCreate(campaignId: String, loyaltyProgramMemberId: String) = withContext(ioScheduler) {
        loyaltyInteractor.campaignCreate(campaignId, loyaltyProgramMemberId)
    }

    /** The member's loyalty programme id, read from the backend's customer. */
    suspend fun getLoyaltyProgramMemberId(): NetworkInteractorResult<String> = withContext(ioScheduler) {
        // A Success whose loyaltyProgramMemberId is null becomes NoContent, so callers see Success
        // only with a non-null id; HttpError and Exception results are returned as they came.
        when (val result = customerInteractor.getCustomer()) {
            is NetworkInteractorResult.Success -> result.data.loyaltyProgramMemberId
                ?.let { NetworkInteractorResult.Success(result.code, it) } ?: NetworkInteractorResult.NoContent
            is NetworkInteractorResult.NoContent -> result
            is NetworkInteractorResult.HttpError -> result
            is NetworkInteractorResult.Exception -> result
        }
    }
}
