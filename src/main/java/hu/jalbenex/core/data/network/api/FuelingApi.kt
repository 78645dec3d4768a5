/*
 * Retrofit interface for fueling at a station: listing pumps, starting payments or postpaid
 * transactions, polling transaction state, reading summaries and amounts, deleting transactions
 * and authorizing payments. Calls that move money carry the PIN hash in a hashedPin header. Later
 * steps address the transaction by an ID placed in the path.
 */
package hu.jalbenex.core.data.network.api

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.FuelTransactionState
import hu.jalbenex.core.data.network.model.payment.FuelTransactionStateResponse
import hu.jalbenex.core.data.network.model.payment.FuelingAmountResponse
import hu.jalbenex.core.data.network.model.payment.OngoingTransactionResponse
import hu.jalbenex.core.data.network.model.payment.PaymentsRequest
import hu.jalbenex.core.data.network.model.payment.PaymentsResponse
import hu.jalbenex.core.data.network.model.payment.PostpaidGWRequest
import hu.jalbenex.core.data.network.model.payment.PumpListResponse
import hu.jalbenex.core.data.network.model.payment.PurchaseTransaction
import hu.jalbenex.core.data.network.model.payment.TransactionPaymentRequest
import hu.jalbenex.core.data.network.model.payment.TransactionPostpaidResponse
import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FuelingApi {
    /**
     * Retrofit drops the query parameter when pumpId is null; a value of 3 adds ?pumpId=3 to the
     * URL.
     */
    @GET("api/payment/fueling/pumpstations/{pumpStationId}/pumps/v0")
    suspend fun getPumps(@Path("pumpStationId") pumpStationId: String, @Query("pumpId") pumpId: Int?): Response<BaseResponse<PumpListResponse>>

    /**
     * The PIN hash travels in a header, separate from the BaseRequest body.
     */
    @POST("api/payment/fueling/postpaid/v0")
    suspend fun postStartPostPayment(@Body request: BaseRequest<PostpaidGWRequest>, @Header("hashedPin") hashedPin: String): Response<BaseResponse<TransactionPostpaidResponse>>

    @GET("api/payment/fueling/fueltransactions/ongoing/v0")
    suspend fun getOngoingTransaction(): Response<BaseResponse<OngoingTransactionResponse>>

    @POST("api/payment/fueling/payments/v0")
    suspend fun postPayments(@Body request: BaseRequest<PaymentsRequest>, @Header("hashedPin") hashedPin: String): Response<BaseResponse<PaymentsResponse>>

    /**
     * The reply is deserialized straight into the domain FuelingTransaction type, not a network
     * model.
     */
    @GET("api/payment/fueling/fueltransactions/{fuelTransactionId}/summary/v0")
    suspend fun getFuelTransactionSummary(@Path("fuelTransactionId") transactionId: String): Response<BaseResponse<FuelingTransaction>>

    /**
     * A null state omits the x-state-request header; otherwise Retrofit converts the enum value to
     * text for the header.
     */
    @GET("api/payment/fueling/fueltransactions/{fuelTransactionId}/state/v0")
    suspend fun getFuelTransactionState(@Path("fuelTransactionId") transactionId: String, @Header("x-state-request") state: FuelTransactionState?): Response<BaseResponse<FuelTransactionStateResponse>>

    @GET("api/payment/fueling/amounts/v0")
    suspend fun getFuelingAmounts(): Response<BaseResponse<FuelingAmountResponse>>

    /**
     * Removes a transaction by its path ID; the reply data is untyped.
     */
    @DELETE("api/payment/fueling/fueltransactions/{fuelTransactionId}/v0")
    suspend fun deleteTransaction(@Path("fuelTransactionId") transactionId: String): Response<BaseResponse<Any>>

    @GET("api/payment/fueling/transactions/{fuelTransactionId}/v0")
    suspend fun getTransaction(@Path("fuelTransactionId") transactionId: String): Response<BaseResponse<PurchaseTransaction>>

    /**
     * This call and the two below share one shape: a request body, the PIN hash header and the
     * transaction ID in the path. Retrofit matches parameters by annotation name, so their Kotlin
     * order need not follow the URL.
     */
    @POST("api/payment/fueling/transactions/{transactionId}/authorize/v0")
    suspend fun postPaymentsAuthorize(@Body requestData: BaseRequest<TransactionPaymentRequest>, @Header("hashedPin") hashedPin: String, @Path("transactionId") transactionId: String): Response<BaseResponse<PaymentsResponse>>

    /**
     * Same shape as the call above but under the postpaid path; its authorize counterpart below
     * adds /authorize.
     */
    @POST("api/payment/fueling/postpaid/payment/{transactionId}/v0")
    suspend fun postInitiatePostPaymentTransaction(@Body requestData: BaseRequest<TransactionPaymentRequest>, @Header("hashedPin") hashedPin: String, @Path("transactionId") transactionId: String): Response<BaseResponse<PaymentsResponse>>

    @POST("api/payment/fueling/postpaid/payment/{transactionId}/authorize/v0")
    suspend fun postAuthorizePostPaymentTransaction(@Body requestData: BaseRequest<TransactionPaymentRequest>, @Header("hashedPin") hashedPin: String, @Path("transactionId") transactionId: String): Response<BaseResponse<PaymentsResponse>>
}
