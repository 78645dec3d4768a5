package hu.jalbenex.core.data.network.api

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.loyalty.BenefitResponse
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.data.network.model.loyalty.Sticker
import hu.jalbenex.core.data.network.model.loyalty.StickerRedeemRequest
import hu.jalbenex.core.data.network.model.loyalty.StationIdsForCouponResponse
import hu.jalbenex.core.data.network.model.loyalty.ExternalPromoCodeRequest
import hu.jalbenex.core.data.network.model.loyalty.partneroffers.PartnerOffersPromoCodeRequest
import hu.jalbenex.core.data.network.model.loyalty.partneroffers.PartnerOffersPromoCodeResponse
import hu.jalbenex.core.data.network.model.loyalty.partneroffers.PartnerOffersResponse
import hu.jalbenex.core.data.network.model.loyalty.subscription.ActivityDetailsResponse
import hu.jalbenex.core.data.network.model.loyalty.subscription.SubscriptionResponse
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignConsentRequest
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignCreateRequest
import hu.jalbenex.core.domain.model.loyalty.BadgeGroup
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import hu.jalbenex.core.domain.model.ChallengeDetails
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCardResult
import hu.jalbenex.core.data.network.model.loyalty.activity.UserActivityResponse

interface LoyaltyApi {
    @GET("api/loyalty/v0/member")
    suspend fun getLoyaltyMember(): Response<BaseResponse<LoyaltyMemberResponse>>

    // Challenges
    /** One of the member's challenges (campaigns) with its stamps and milestones. */
    @GET("api/loyalty/v0/campaigns/{campaignId}")
    suspend fun getChallengeDetails(@Path("campaignId") campaignId: String): Response<BaseResponse<ChallengeDetails>>

    /** The member's scratch card. */
    @GET("api/loyalty/v0/scratchcard")
    suspend fun getScratchCard(): Response<BaseResponse<ScratchCard>>

    /** Scratches the member's card of the campaign: answers what it revealed. */
    @POST("api/loyalty/v0/scratchcard/{campaignId}/scratch")
    suspend fun scratch(@Path("campaignId") campaignId: String): Response<BaseResponse<ScratchCardResult>>

    /** Switches the member's coupon on for use; answers the coupon as it is now. */
    @POST("api/loyalty/v0/coupons/{offerId}/activate")
    suspend fun activateCoupon(@Path("offerId") offerId: String): Response<BaseResponse<BenefitResponse>>

    /** The stations where one of the member's coupons can be used (the station finder). */
    @GET("api/loyalty/v0/coupons/{couponId}/stations")
    suspend fun getStationIdsForCoupon(@Path("couponId") couponId: String): Response<BaseResponse<StationIdsForCouponResponse>>

    /** The member's sticker collection with its redeem options. */
    @GET("api/loyalty/v0/stickers")
    suspend fun getStickers(): Response<BaseResponse<Sticker>>

    /** Redeems stickers for a reward (a coupon); answers the collection as it is now. */
    @POST("api/loyalty/v0/stickers/redeem")
    suspend fun redeemSticker(@Body request: StickerRedeemRequest): Response<BaseResponse<Sticker>>

    /** Gives back a coupon redeemed for stickers; its stickers return to the collection. */
    @POST("api/loyalty/v0/stickers/restore/{couponNumber}")
    suspend fun restoreCoupon(@Path("couponNumber") couponNumber: String): Response<BaseResponse<Any>>

    /** The partner offers of the member. */
    @GET("api/loyalty/v0/partneroffers")
    suspend fun getPartnerOffers(): Response<BaseResponse<PartnerOffersResponse>>

    /** Hands out the promo code of one of the member's partner offers. */
    @POST("api/loyalty/v0/partneroffers/promocode")
    suspend fun getPartnerOfferPromoCode(@Body request: PartnerOffersPromoCodeRequest): Response<BaseResponse<PartnerOffersPromoCodeResponse>>

    /** Redeems a promo code the member got outside the app (profile promotions). */
    @POST("api/loyalty/v0/promocode")
    suspend fun postExternalPromoCode(@Body request: ExternalPromoCodeRequest): Response<BaseResponse<Any>>

    // Subscriptions
    @GET("api/loyalty/v0/subscriptions")
    suspend fun getSubscriptions(): Response<BaseResponse<SubscriptionResponse>>

    @GET("api/loyalty/v0/activities/{activityId}")
    suspend fun getActivityDetails(@Path("activityId") activityId: String): Response<BaseResponse<ActivityDetailsResponse>>
    // Campaign games: the member's consent to a game and the entry into it.
    /** Gives or withdraws the consent of the member's entry campaignCrmId; answers the entry as kept. */
    @PATCH("api/loyalty/v0/campaigns/consent")
    suspend fun updateCampaignConsent(@Body request: CampaignConsentRequest): Response<BaseResponse<CampaignConsentRequest>>

    /** Enters the member into the campaign with consent given; answers the new entry. */
    @POST("api/loyalty/v0/campaigns")
    suspend fun campaignCreate(@Body request: CampaignCreateRequest): Response<BaseResponse<CampaignConsentRequest>>
    // Performance test: the member's loyalty cards and recent purchases
    @GET("api/loyalty/v0/cards")
    suspend fun getLoyaltyCards(): Response<BaseResponse<List<Any>>>

    @GET("api/loyalty/v0/activity")
    suspend fun getRecentOrderItems(): Response<BaseResponse<List<UserActivityResponse>>>

    // Recent points activity
    @GET("api/loyalty/v0/activity/{activityId}")
    suspend fun getRecentActivity(@Path("activityId") activityId: String): Response<BaseResponse<UserActivityResponse>>

    // Badges: the member's badges in their groups; a group's consent given or refused
    @GET("api/loyalty/v0/badges")
    suspend fun getBadges(): Response<BaseResponse<List<BadgeGroup>>>

    @POST("api/loyalty/v0/badges/consents/{consentId}")
    suspend fun answerBadgeConsent(
        @Path("consentId") consentId: String,
        @retrofit2.http.Query("accepted") accepted: Boolean,
    ): Response<BaseResponse<List<BadgeGroup>>>
}
