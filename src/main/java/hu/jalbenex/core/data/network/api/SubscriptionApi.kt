/*
 * Declares the Retrofit suspend endpoints for subscription management: renewal, cancellation,
 * payment method and billing address changes, and starting and then authorizing a subscription
 * payment. Every request body is wrapped in BaseRequest. Every result is the raw Retrofit Response
 * around a BaseResponse, so non-2xx statuses come back as values rather than exceptions and
 * callers must inspect them. The two payment calls also carry a hashed PIN header.
 */
package hu.jalbenex.core.data.network.api

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.PaymentsResponse
import hu.jalbenex.core.data.network.model.payment.SubscriptionPaymentRequest
import hu.jalbenex.core.data.network.model.payment.TransactionPaymentRequest
import hu.jalbenex.core.data.network.model.subscription.SubscriptionModificationRequest
import hu.jalbenex.core.data.network.model.subscription.UpdateSubscriptionBillingAddressRequest
import hu.jalbenex.core.data.network.model.subscription.UpdateSubscriptionPaymentMethodRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface SubscriptionApi {
    @PATCH("api/payment/subscription/renewal/v0")
    suspend fun renewSubscription(
        @Body request: BaseRequest<SubscriptionModificationRequest>,
    ): Response<BaseResponse<Any?>>

    /**
     * The hashed PIN travels as an HTTP header, outside the BaseRequest body envelope.
     */
    @POST("api/payment/subscription/payment/v0")
    suspend fun postPayments(
        @Body request: BaseRequest<SubscriptionPaymentRequest>,
        @Header("hashedPin") hashedPin: String,
    ): Response<BaseResponse<PaymentsResponse>>

    @POST("api/payment/subscription/payment/{transactionId}/authorize/v0")
    suspend fun postPaymentsAuthorize(
        @Body request: BaseRequest<TransactionPaymentRequest>,
        @Header("hashedPin") hashedPin: String,
        @Path("transactionId") transactionId: String,
    ): Response<BaseResponse<PaymentsResponse>>

    @HTTP(
        method = "DELETE",
        path = "api/payment/subscription/cancel/v0",
        hasBody = true,
    )
    suspend fun deleteSubscription(
        @Body request: BaseRequest<SubscriptionModificationRequest>,
    ): Response<BaseResponse<Any?>>

    @PATCH("api/payment/subscription/update/paymentMethod/v0")
    suspend fun patchPaymentMethod(
        @Body request: BaseRequest<UpdateSubscriptionPaymentMethodRequest>,
    ): Response<BaseResponse<Any?>>

    @PATCH("api/payment/subscription/update/billingAddress/v0")
    suspend fun patchBillingAddress(
        @Body request: BaseRequest<UpdateSubscriptionBillingAddressRequest>,
    ): Response<BaseResponse<Any?>>
}
