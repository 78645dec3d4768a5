package hu.jalbenex.core.data.network.api

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.loyalty.BenefitResponse
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.data.network.model.loyalty.subscription.ActivityDetailsResponse
import hu.jalbenex.core.data.network.model.loyalty.subscription.SubscriptionResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface LoyaltyApi {
    @GET("api/loyalty/v0/member")
    suspend fun getLoyaltyMember(): Response<BaseResponse<LoyaltyMemberResponse>>

    /** Switches the member's coupon on for use; answers the coupon as it is now. */
    @POST("api/loyalty/v0/coupons/{offerId}/activate")
    suspend fun activateCoupon(@Path("offerId") offerId: String): Response<BaseResponse<BenefitResponse>>

    // Subscriptions (issue 11)
    @GET("api/loyalty/v0/subscriptions")
    suspend fun getSubscriptions(): Response<BaseResponse<SubscriptionResponse>>

    @GET("api/loyalty/v0/activities/{activityId}")
    suspend fun getActivityDetails(@Path("activityId") activityId: String): Response<BaseResponse<ActivityDetailsResponse>>
}
