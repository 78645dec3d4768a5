package hu.jalbenex.core.data.network.api

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.loyalty.BenefitResponse
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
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

    // Performance test (issue 13): the member's loyalty cards and recent purchases
    @GET("api/loyalty/v0/cards")
    suspend fun getLoyaltyCards(): Response<BaseResponse<List<Any>>>

    @GET("api/loyalty/v0/activity")
    suspend fun getRecentOrderItems(): Response<BaseResponse<List<Any>>>
}
