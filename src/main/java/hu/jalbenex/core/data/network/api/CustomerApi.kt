/*
 * Retrofit interface for the customer profile: reading and patching it, survey answers, the valid
 * phone prefix list, a Plugee registration, loyalty card changes, e-mail verification resend and
 * deactivation. Request payloads are wrapped in BaseRequest and replies in BaseResponse. The same
 * trailing-slash path serves both the GET and the PATCH of the profile.
 */
package hu.jalbenex.core.data.network.api

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.data.network.model.customer.ModifySurveyItemRequest
import hu.jalbenex.core.data.network.model.customer.SurveyResponse
import hu.jalbenex.core.data.network.model.customer.loyaltycard.LoyaltyCardChangeResponse
import hu.jalbenex.core.data.network.model.customer.loyaltycard.LoyaltyCardRequest
import hu.jalbenex.core.data.network.model.loyalty.PlugeeRegistrationRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

interface CustomerApi {
    @GET("api/customer/v0/")
    suspend fun getCustomer(): Response<BaseResponse<CustomerResponse>>

    @GET("api/customer/v0/validphoneprefixes")
    suspend fun getValidPhonePrefixes(): Response<BaseResponse<List<String>>>

    /**
     * The body is typed BaseRequest<Any>, so any payload shape compiles; the reply has the same
     * CustomerResponse type as getCustomer.
     */
    @PATCH("api/customer/v0/")
    suspend fun patchCustomer(@Body request: BaseRequest<Any>): Response<BaseResponse<CustomerResponse>>

    @GET("api/customer/v0/survey")
    suspend fun getSurvey(): Response<BaseResponse<SurveyResponse>>

    @PATCH("api/customer/v0/survey")
    suspend fun patchSurvey(@Body body: BaseRequest<List<ModifySurveyItemRequest>>): Response<BaseResponse<Any>>

    @POST("api/customer/v0/plugeeRegistration")
    suspend fun postPlugeeRegistration(@Body body: BaseRequest<PlugeeRegistrationRequest>): Response<BaseResponse<CustomerResponse>>

    /**
     * The payload inside BaseRequest is nullable, so a request can be sent with no card data.
     */
    @PATCH("api/customer/v0/loyaltycard")
    suspend fun patchLoyaltyCard(@Body body: BaseRequest<LoyaltyCardRequest?>): Response<BaseResponse<LoyaltyCardChangeResponse>>

    /**
     * This call and the deactivation call below take no body and return BaseResponse data typed
     * only as Any.
     */
    @POST("api/customer/v0/resendemailverification")
    suspend fun resendEmailVerification(): Response<BaseResponse<Any>>

    @POST("api/customer/v0/deactivate")
    suspend fun requestProfileDeactivation(): Response<BaseResponse<Any>>
}
