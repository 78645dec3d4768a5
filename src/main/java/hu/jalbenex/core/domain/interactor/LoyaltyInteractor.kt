package hu.jalbenex.core.domain.interactor

import hu.jalbenex.core.domain.model.ChallengeDetails
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCardResult
import app.di.factory.ApiService
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.data.network.model.loyalty.partneroffers.PartnerOffersResponse
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.ui.compose.component.analytics.ActivityBackAction
import hu.jalbenex.core.data.network.model.loyalty.BenefitResponse
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.data.network.model.loyalty.Sticker
import hu.jalbenex.core.data.network.model.loyalty.StickerRedeemRequest
import hu.jalbenex.core.data.network.model.loyalty.StationIdsForCouponResponse
import hu.jalbenex.core.data.network.model.loyalty.ExternalPromoCodeRequest
import hu.jalbenex.core.data.network.model.loyalty.partneroffers.PartnerOffersPromoCodeRequest
import hu.jalbenex.core.data.network.model.loyalty.partneroffers.PartnerOffersPromoCodeResponse
import hu.jalbenex.core.data.network.model.loyalty.subscription.ActivityDetailsResponse
import hu.jalbenex.core.data.network.model.loyalty.activity.UserActivityResponse
import hu.jalbenex.core.data.network.model.loyalty.subscription.SubscriptionResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignConsentRequest
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignCreateRequest
import hu.jalbenex.core.domain.model.loyalty.BadgeGroup
import hu.jalbenex.core.domain.model.PartnerOffersData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Loyalty calls of the backend (LoyaltyApi), made with the signed-in customer's token.
 */
@Singleton
class LoyaltyInteractor @Inject constructor(
    private val apiService: ApiService,
    private val persistentDataSource: PersistentDataSource,
) : BaseInteractor() {

    /** The member's tier and coupons (and sticker collection, kept for its redeem options). */
    suspend fun getLoyaltyMember(): NetworkInteractorResult<LoyaltyMemberResponse> =
        execute { apiService.loyaltyApi.getLoyaltyMember() }
            .also { if (it is NetworkInteractorResult.Success) redeemOptions = it.data.sticker }

    /** Activates one of the member's coupons; answers it as changed. */
    suspend fun activateCoupon(offerId: String): NetworkInteractorResult<BenefitResponse> =
        execute { apiService.loyaltyApi.activateCoupon(offerId) }

    /** The stations where the member's coupon can be used. */
    suspend fun getStationIdsForCoupon(couponId: String): NetworkInteractorResult<StationIdsForCouponResponse> =
        execute { apiService.loyaltyApi.getStationIdsForCoupon(couponId) }

    /** The sticker collection last loaded (on its own or with the member), until a redeem or restore changes it. */
    private var redeemOptions: Sticker? = null

    /** The member's sticker collection with its redeem options; without force, the one loaded before. */
    suspend fun loadRedeemOptions(force: Boolean): NetworkInteractorResult<Sticker> {
        redeemOptions?.takeIf { !force }?.let { return NetworkInteractorResult.Success(200, it) }
        return execute { apiService.loyaltyApi.getStickers() }
            .also { if (it is NetworkInteractorResult.Success) redeemOptions = it.data }
    }

    /** Redeems stickers for a reward; answers the collection as it is after. */
    suspend fun redeemSticker(request: StickerRedeemRequest): NetworkInteractorResult<Sticker> =
        execute { apiService.loyaltyApi.redeemSticker(request) }.also { redeemOptions = null }

    /** Gives back a coupon redeemed for stickers, so that its stickers return to the collection. */
    suspend fun restoreCoupon(couponNumber: String): NetworkInteractorResult<Unit> =
        execute { apiService.loyaltyApi.restoreCoupon(couponNumber) }.map { }.also { redeemOptions = null }

    /**
     * The member's partner offers as the backend sends them (ResultMapper(17) makes the app's model of them);
     * a refresh first reads the customer's partner offers consent again, and a failed call goes to analytics.
     */
    suspend fun getPartnerOffers(isPullToRefresh: Boolean, analytics: ActivityBackAction): NetworkInteractorResult<PartnerOffersResponse> {
        if (isPullToRefresh) refreshPartnerOffersConsent()
        return execute { apiService.loyaltyApi.getPartnerOffers() }.also { if (it !is NetworkInteractorResult.Success) analytics(it) }
    }

    /** The member's partner offers in the app's model (the rewards tab's). */
    suspend fun getPartnerOffers(): NetworkInteractorResult<PartnerOffersData> =
        getPartnerOffers(false) {}.map { ResultMapper(17)(it) as PartnerOffersData }

    /** Keeps on the stored customer whether the backend holds its partner offers consent as given. */
    private suspend fun refreshPartnerOffersConsent() {
        val result = execute { apiService.customerApi.getCustomer() }
        if (result is NetworkInteractorResult.Success) {
            val accepted = result.data.consents.any { it.type == ConsentType.PARTNER_OFFERS_CONSENT && it.value }
            persistentDataSource.customer = persistentDataSource.customer?.copy(isPartnerOffersConsentAccepted = accepted)
        }
    }

    /** The promo code of one of the member's partner offers. */
    suspend fun getPartnerOfferPromoCode(request: PartnerOffersPromoCodeRequest): NetworkInteractorResult<PartnerOffersPromoCodeResponse> =
        execute { apiService.loyaltyApi.getPartnerOfferPromoCode(request) }

    /** Redeems a promo code the member got outside the app: 404 an unknown code, 409 a used one. */
    suspend fun postExternalPromoCode(request: ExternalPromoCodeRequest): NetworkInteractorResult<Unit> =
        execute { apiService.loyaltyApi.postExternalPromoCode(request) }.map { }
    // Subscriptions

    var heldSubscriptions: SubscriptionResponse? = null

    /**
     * The subscription products with the member's subscriptions. With [cached] and a list loaded
     * before, that list is answered at once and a fresh one is loaded; [reloadCallback] runs when
     * the fresh one differs, so the caller loads again.
     */
    suspend fun getSubscriptions(cached: Boolean = true, reloadCallback: () -> Unit): NetworkInteractorResult<SubscriptionResponse> {
        val held = heldSubscriptions
        if (cached && held != null) {
            CoroutineScope(Dispatchers.IO).launch {
                if (loadSubscriptions().let { it is NetworkInteractorResult.Success && it.data != held }) reloadCallback()
            }
            return NetworkInteractorResult.Success(200, held)
        }
        return loadSubscriptions()
    }

    private suspend fun loadSubscriptions() = execute { apiService.loyaltyApi.getSubscriptions() }.also {
        if (it is NetworkInteractorResult.Success) heldSubscriptions = it.data
    }

    // Challenges
    /** One of the member's challenges with its stamps and milestones. */
    suspend fun getChallengeDetails(challengeId: String): NetworkInteractorResult<ChallengeDetails> =
        execute { apiService.loyaltyApi.getChallengeDetails(challengeId) }

    // Scratch card
    suspend fun getScratchCard(): NetworkInteractorResult<ScratchCard> = execute { apiService.loyaltyApi.getScratchCard() }

    suspend fun scratch(campaignId: String): NetworkInteractorResult<ScratchCardResult> =
        execute { apiService.loyaltyApi.scratch(campaignId) }

    /** One entry of the member's subscription activity. */
    suspend fun getActivityDetails(activityId: String): NetworkInteractorResult<ActivityDetailsResponse> =
        execute { apiService.loyaltyApi.getActivityDetails(activityId) }
    // Campaign games
    /** Gives or withdraws the member's consent to a campaign game. */
    suspend fun updateCampaignConsent(request: CampaignConsentRequest): NetworkInteractorResult<CampaignConsentRequest> =
        execute { apiService.loyaltyApi.updateCampaignConsent(request) }

    /** Enters the member into a campaign game with consent given. */
    suspend fun campaignCreate(campaignId: String, loyaltyProgramMemberId: String): NetworkInteractorResult<CampaignConsentRequest> =
        execute { apiService.loyaltyApi.campaignCreate(CampaignCreateRequest(campaignId, loyaltyProgramMemberId)) }
    // Performance test: the member's loyalty cards and recent purchases; forceRefresh is accepted for the callers that ask for a fresh copy
    suspend fun getLoyaltyCards(forceRefresh: Boolean = false): NetworkInteractorResult<List<Any>> =
        execute { apiService.loyaltyApi.getLoyaltyCards() }

    suspend fun getRecentOrderItems(): NetworkInteractorResult<List<UserActivityResponse>> =
        execute { apiService.loyaltyApi.getRecentOrderItems() }

    // Recent points activity: one entry of the list with its details
    suspend fun getRecentActivity(activityId: String): NetworkInteractorResult<UserActivityResponse> =
        execute { apiService.loyaltyApi.getRecentActivity(activityId) }

    // Badges: the member's badges in their groups; a group's consent given or refused
    suspend fun getBadges(): NetworkInteractorResult<List<BadgeGroup>> = execute { apiService.loyaltyApi.getBadges() }

    suspend fun answerBadgeConsent(consentId: String, accepted: Boolean): NetworkInteractorResult<List<BadgeGroup>> =
        execute { apiService.loyaltyApi.answerBadgeConsent(consentId, accepted) }
}
