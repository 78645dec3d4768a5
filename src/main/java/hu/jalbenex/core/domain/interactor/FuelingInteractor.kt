package hu.jalbenex.core.domain.interactor

import app.di.factory.ApiService
import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.payment.FuelTransactionState
import hu.jalbenex.core.data.network.model.payment.FuelTransactionStateResponse
import hu.jalbenex.core.data.network.model.payment.OngoingTransactionResponse
import hu.jalbenex.core.data.network.model.payment.PaymentsRequest
import hu.jalbenex.core.data.network.model.payment.PaymentsResponse
import hu.jalbenex.core.data.network.model.payment.PostpaidGWRequest
import hu.jalbenex.core.data.network.model.payment.PumpListResponse
import hu.jalbenex.core.data.network.model.payment.TransactionPaymentRequest
import hu.jalbenex.core.data.network.model.payment.TransactionPostpaidResponse
import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction
import hu.jalbenex.core.domain.model.pap.selectfuelamount.FuelingAmountData
import javax.inject.Inject
import javax.inject.Singleton

/** Pay-at-the-pump calls of FuelingApi, made with the signed-in customer's token. */
@Singleton
class FuelingInteractor @Inject constructor(private val apiService: ApiService) : BaseInteractor() {

    /** Pays a fuelling in advance (reserves the pump for the amount); the answer names the fuel transaction. */
    suspend fun postPayments(request: PaymentsRequest, hashedPin: String): NetworkInteractorResult<PaymentsResponse> =
        execute { apiService.fuelingApi.postPayments(BaseRequest(request), hashedPin) }

    /** The pump station and its pumps; with a pump id, only that pump. */
    suspend fun getPumpList(pumpStationId: String, pumpId: Int?): NetworkInteractorResult<PumpListResponse> =
        execute { apiService.fuelingApi.getPumps(pumpStationId, pumpId) }

    /** The pump a pump QR code names: its station and that pump (none if the station has no such pump). */
    suspend fun getFuelPumpById(networkId: String, pumpId: Int): NetworkInteractorResult<PumpListResponse> =
        getPumpList(networkId, pumpId)

    /** The amounts offered for a prepaid fuelling, favourites first, with the least and most that may be paid. */
    suspend fun getFuelingAmounts(): NetworkInteractorResult<FuelingAmountData> =
        execute { apiService.fuelingApi.getFuelingAmounts() }.map { response ->
            FuelingAmountData(
                response.fuelingAmounts.sortedByDescending { it.isFavourite },
                response.minimumAmount,
                response.maximumAmount
            )
        }

    /** Starts a fuelling paid afterwards: reserves the pump; the answer names the fuel transaction. */
    suspend fun q(request: PostpaidGWRequest, hashedPin: String?): NetworkInteractorResult<TransactionPostpaidResponse> =
        execute { apiService.fuelingApi.postStartPostPayment(BaseRequest(request), hashedPin.orEmpty()) }

    /** Pays a post-paid fuelling once its pump has finished: the stored card pays the transaction's total. */
    suspend fun postInitiatePostPaymentTransaction(request: TransactionPaymentRequest, hashedPin: String, transactionId: String): NetworkInteractorResult<PaymentsResponse> =
        execute { apiService.fuelingApi.postInitiatePostPaymentTransaction(BaseRequest(request), hashedPin, transactionId) }

    /** The fuel transaction's state now; lastState (the debug state picker's) goes as the x-state-request header. */
    suspend fun getFuelTransactionState(transactionId: String, lastState: FuelTransactionState?): NetworkInteractorResult<FuelTransactionStateResponse> =
        execute { apiService.fuelingApi.getFuelTransactionState(transactionId, lastState) }

    /** The receipt of a finished fuelling. */
    suspend fun getFuelTransactionSummary(transactionId: String): NetworkInteractorResult<FuelingTransaction> =
        execute { apiService.fuelingApi.getFuelTransactionSummary(transactionId) }

    /** The customer's fuelling that is not closed yet (no id: none). */
    suspend fun getOngoingTransaction(): NetworkInteractorResult<OngoingTransactionResponse> =
        execute { apiService.fuelingApi.getOngoingTransaction() }

    /** Quits a fuelling that has not started: the backend releases the pump. */
    suspend fun deleteTransaction(transactionId: String): NetworkInteractorResult<Any> =
        execute { apiService.fuelingApi.deleteTransaction(transactionId) }
}
