/*
 * Takes the payment the shopper submits in the drop-in and routes it by the starting screen's
 * FuelingAdditionalData. For pre-payment, the station, pump and billing address go to
 * FuelingInteractor.postPayments. For post-payment, the fuel transaction id goes to
 * postInitiatePostPaymentTransaction. Both calls take the hashed PIN.
 */
package hu.jalbenex.core.payment.service

import android.os.Parcelable
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.data.network.model.payment.PaymentsRequest
import hu.jalbenex.core.data.network.model.payment.PaymentsResponse
import hu.jalbenex.core.data.network.model.payment.TransactionPaymentRequest
import hu.jalbenex.core.domain.interactor.FuelingInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.payment.additionaldata.PaymentAdditionalData
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/** Pays a fuelling: in advance, for the chosen amount at the chosen pump, or afterwards, the fuel transaction's total. */
@AndroidEntryPoint
class FuelingPaymentService :
    Hilt_FuelingPaymentService<FuelingPaymentResultData, FuelingPaymentType, FuelingAdditionalData>() {

    @Inject
    lateinit var fuelingInteractor: FuelingInteractor

    /**
     * The kind of payment comes from the data the starting screen passed, not from the drop-in.
     */
    override fun paymentType(additionalData: FuelingAdditionalData) = additionalData.paymentType

    override suspend fun makePayment(
        paymentType: FuelingPaymentType,
        request: PaymentsRequest,
        additionalData: FuelingAdditionalData
    ): NetworkInteractorResult<PaymentsResponse> = when (paymentType) {
        // The request keeps the submitted amount and method and only gains the station, pump and
        // billing address.
        FuelingPaymentType.PRE_PAYMENT -> fuelingInteractor.postPayments(
            request.copy(
                stationId = additionalData.stationId,
                pumpNumber = additionalData.pumpNumber,
                billingAddressId = additionalData.billingAddressId
            ),
            additionalData.hashedPin
        )
        // A new request carries just the method type, stored card id and amount; a missing
        // transactionId is sent as an empty string.
        FuelingPaymentType.POST_PAYMENT -> fuelingInteractor.postInitiatePostPaymentTransaction(
            TransactionPaymentRequest(request.paymentMethodType, request.storedPaymentMethodId, request.amount),
            additionalData.hashedPin,
            additionalData.transactionId.orEmpty()
        )
    }

    /**
     * The base class calls this only for Authorised, Received or Pending; the transaction id comes
     * from the backend's response.
     */
    override fun resultData(
        paymentType: FuelingPaymentType,
        response: PaymentsResponse,
        additionalData: FuelingAdditionalData
    ) = FuelingPaymentResultData(response.resultCode, response.transactionId)
}

enum class FuelingPaymentType { PRE_PAYMENT, POST_PAYMENT }

/**
 * The base class puts this Parcelable in the drop-in bundle under KEY_ADDITIONAL_DATA and reads it
 * back in onSubmit.
 */
@Parcelize
data class FuelingAdditionalData(
    override val hashedPin: String,
    val paymentType: FuelingPaymentType,
    val stationId: String,
    val pumpNumber: Int,
    val billingAddressId: String?,
    /** Post-paid: the fuel transaction being paid. */
    val transactionId: String? = null
) : PaymentAdditionalData(), Parcelable

/**
 * The base class encodes this with Moshi as the drop-in's finished result; readResult decodes it
 * with this class.
 */
data class FuelingPaymentResultData(
    override val resultCode: String?,
    val transactionId: String?
) : PaymentResultData()
