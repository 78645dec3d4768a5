package hu.jalbenex.core.payment.service

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.DropInService
import com.adyen.checkout.dropin.DropInServiceResult
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import hu.jalbenex.core.data.network.model.payment.PaymentsRequest
import hu.jalbenex.core.data.network.model.payment.PaymentsResponse
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.payment.additionaldata.PaymentAdditionalData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Base of the app's payment services, which the checkout drop-in binds: it hands the payment the
 * shopper submitted to the backend call of the service's kind of payment [P], with the
 * [PaymentAdditionalData] the starting screen gave, and answers the drop-in with the service's
 * [PaymentResultData] ([T]) or the reason the payment failed.
 */
abstract class PaymentService<T : PaymentResultData, P : Enum<P>, ADT : PaymentAdditionalData> : DropInService() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The kind of payment these data ask for. */
    protected abstract fun paymentType(additionalData: ADT): P

    /** Sends the payment to the backend call of its kind. */
    protected abstract suspend fun makePayment(
        paymentType: P,
        request: PaymentsRequest,
        additionalData: ADT
    ): NetworkInteractorResult<PaymentsResponse>

    /** What the app gets back from a payment the backend accepted. */
    protected abstract fun resultData(paymentType: P, response: PaymentsResponse, additionalData: ADT): T

    @Suppress("UNCHECKED_CAST")
    private fun paymentAdditionalData(): ADT? = additionalData?.let {
        BundleCompat.getParcelable(it, KEY_ADDITIONAL_DATA, PaymentAdditionalData::class.java) as ADT?
    }

    override fun onSubmit(data: PaymentComponentData) {
        val additionalData = paymentAdditionalData() ?: return sendResult(DropInServiceResult.Error(null))
        val paymentType = paymentType(additionalData)
        val request = PaymentsRequest(
            paymentMethodType = data.paymentMethodType,
            storedPaymentMethodId = data.storedPaymentMethodId,
            amount = data.amount,
            paymentMethod = data.paymentMethod
        )
        scope.launch {
            val result = makePayment(paymentType, request, additionalData)
            sendResult(
                when {
                    result is NetworkInteractorResult.HttpError && result.code == HTTP_SERVICE_UNAVAILABLE ->
                        DropInServiceResult.Error(PUMP_NOT_RESERVED)
                    result !is NetworkInteractorResult.Success -> DropInServiceResult.Error(null)
                    result.data.resultCode in ACCEPTED_RESULT_CODES -> DropInServiceResult.Finished(
                        encode(resultData(paymentType, result.data, additionalData))
                    )
                    else -> DropInServiceResult.Error(result.data.refusalReason ?: result.data.resultCode)
                }
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun encode(resultData: T): String =
        moshi.adapter(resultData.javaClass as Class<T>).toJson(resultData)

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val KEY_ADDITIONAL_DATA = "paymentAdditionalData"
        /** The reason of a payment answered 503: its pump could not be reserved (as the fuelling options take it). */
        const val PUMP_NOT_RESERVED = "PUMP_NOT_RESERVED"
        private const val HTTP_SERVICE_UNAVAILABLE = 503
        private val ACCEPTED_RESULT_CODES = setOf("Authorised", "Received", "Pending")
        private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

        /** Hands the payment the shopper chose to the service through the drop-in. */
        fun startPayment(
            context: android.content.Context,
            payment: PaymentComponentData,
            service: Class<out PaymentService<*, *, *>>,
            additionalData: PaymentAdditionalData,
            callback: DropIn.DropInCallback
        ) = DropIn.startPayment(
            context, payment, service, Bundle().apply { putParcelable(KEY_ADDITIONAL_DATA, additionalData) }, callback
        )

        /** Lets the shopper enter a new card in the drop-in and hands it to the service. */
        fun startCardEntry(
            context: android.content.Context,
            service: Class<out PaymentService<*, *, *>>,
            additionalData: PaymentAdditionalData,
            callback: DropIn.DropInCallback
        ) = DropIn.startCardEntry(
            context, service, Bundle().apply { putParcelable(KEY_ADDITIONAL_DATA, additionalData) }, callback
        )

        /** Reads the result data a service sent in a finished drop-in result. */
        fun <T : PaymentResultData> readResult(result: DropInServiceResult.Finished, type: Class<T>): T? =
            moshi.adapter(type).fromJson(result.result)
    }
}
