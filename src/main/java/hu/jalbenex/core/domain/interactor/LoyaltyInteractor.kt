package hu.jalbenex.core.domain.interactor

import app.di.factory.ApiService
import hu.jalbenex.core.data.network.model.loyalty.BenefitResponse
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Loyalty calls of the backend (LoyaltyApi), made with the signed-in customer's token.
 */
@Singleton
class LoyaltyInteractor @Inject constructor(private val apiService: ApiService) : BaseInteractor() {

    /** The member's tier and coupons. */
    suspend fun getLoyaltyMember(): NetworkInteractorResult<LoyaltyMemberResponse> =
        execute { apiService.loyaltyApi.getLoyaltyMember() }

    /** Activates one of the member's coupons; answers it as changed. */
    suspend fun activateCoupon(offerId: String): NetworkInteractorResult<BenefitResponse> =
        execute { apiService.loyaltyApi.activateCoupon(offerId) }

    // Performance test (issue 13): the member's loyalty cards and recent purchases; forceRefresh is accepted for the callers that ask for a fresh copy
    suspend fun getLoyaltyCards(forceRefresh: Boolean = false): NetworkInteractorResult<List<Any>> =
        execute { apiService.loyaltyApi.getLoyaltyCards() }

    suspend fun getRecentOrderItems(): NetworkInteractorResult<List<Any>> =
        execute { apiService.loyaltyApi.getRecentOrderItems() }
}
