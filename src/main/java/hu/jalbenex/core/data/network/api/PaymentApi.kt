/*
 * Retrofit interface for core payments. It lists payment methods, makes payments and sends
 * follow-up details, manages billing addresses and countries, and looks up a company by tax
 * number. It also disables a payment method and manages the payment PIN. The payment-methods reply
 * is deserialized directly into the Adyen checkout library's PaymentMethodsApiResponse type.
 */
package hu.jalbenex.core.data.network.api

import com.adyen.checkout.components.core.PaymentMethodsApiResponse

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.data.network.model.payment.BillingCountriesResponse
import hu.jalbenex.core.data.network.model.payment.ChangePinRequest
import hu.jalbenex.core.data.network.model.payment.CheckPinResponse
import hu.jalbenex.core.data.network.model.payment.CompanyResponse
import hu.jalbenex.core.data.network.model.payment.DisableRequest
import hu.jalbenex.core.data.network.model.payment.DisableResponse
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import hu.jalbenex.core.data.network.model.payment.PaymentsRequest
import hu.jalbenex.core.data.network.model.payment.PaymentsResponse
import hu.jalbenex.core.data.network.model.payment.PinRequest
import hu.jalbenex.core.domain.model.BillingAddressData

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PaymentApi {
    /**
     * Uses POST despite the get name, because the request travels in a BaseRequest body.
     */
    @POST("api/payment/core/paymentMethods/v0")
    suspend fun getPaymentMethods(@Body body: BaseRequest<PaymentMethodsRequest>): Response<BaseResponse<PaymentMethodsApiResponse>>

    @POST("api/payment/core/payments/v0")
    suspend fun postPayments(@Body body: BaseRequest<PaymentsRequest>, @Header("hashedPin") hashedPin: String): Response<BaseResponse<PaymentsResponse>>

    /**
     * Unlike postPayments, this details call sends no hashedPin header; it reuses PaymentsRequest
     * as its body.
     */
    @POST("api/payment/core/payments/details/v0")
    suspend fun postPaymentDetails(@Body body: BaseRequest<PaymentsRequest>): Response<BaseResponse<PaymentsResponse>>

    @GET("api/payment/core/billingAddress/v0")
    suspend fun getBillingAddressList(): Response<BaseResponse<BillingAddressResponse>>

    /**
     * POST and PUT take the same BillingAddressData body and, like the delete call, return the
     * list call's BillingAddressResponse type.
     */
    @POST("api/payment/core/billingAddress/v0")
    suspend fun postBillingAddress(@Body request: BaseRequest<BillingAddressData>): Response<BaseResponse<BillingAddressResponse>>

    @PUT("api/payment/core/billingAddress/v0")
    suspend fun putBillingAddress(@Body request: BaseRequest<BillingAddressData>): Response<BaseResponse<BillingAddressResponse>>

    @DELETE("api/payment/core/billingAddress/{billingAddressId}/v0")
    suspend fun deleteBillingAddress(@Path("billingAddressId") addressId: String): Response<BaseResponse<BillingAddressResponse>>

    @GET("api/payment/core/billingCountries/v0")
    suspend fun getBillingCountries(): Response<BaseResponse<List<BillingCountriesResponse>>>

    /**
     * The country code travels as a header and the tax number as a path segment; both are required
     * non-null strings.
     */
    @GET("api/payment/core/billingAddress/company/{taxNumber}/v0")
    suspend fun getCompanyInformation(@Header("countryCode") countryCode: String, @Path("taxNumber") taxNumber: String): Response<BaseResponse<CompanyResponse>>

    /**
     * Despite the delete name, this is a POST to the disable endpoint with a DisableRequest body.
     */
    @POST("api/payment/core/disable/v0")
    suspend fun deletePaymentMethod(@Body request: BaseRequest<DisableRequest>): Response<BaseResponse<DisableResponse>>

    @GET("api/payment/core/hasPin/v0")
    suspend fun getHasPin(): Response<BaseResponse<HasPinResponse>>

    /**
     * Reset and change return HasPinResponse like getHasPin, while checkPin returns its own
     * CheckPinResponse.
     */
    @POST("api/payment/core/resetPin/v0")
    suspend fun postResetPin(@Body body: BaseRequest<PinRequest>): Response<BaseResponse<HasPinResponse>>

    @POST("api/payment/core/checkPin/v0")
    suspend fun postCheckPin(@Body body: BaseRequest<PinRequest>): Response<BaseResponse<CheckPinResponse>>

    @POST("api/payment/core/changePin/v0")
    suspend fun postChangePin(@Body body: BaseRequest<ChangePinRequest>): Response<BaseResponse<HasPinResponse>>
}
