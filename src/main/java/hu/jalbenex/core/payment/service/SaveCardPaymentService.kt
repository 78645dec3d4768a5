package hu.jalbenex.core.payment.service

import android.os.Parcelable
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.data.network.model.payment.PaymentsRequest
import hu.jalbenex.core.data.network.model.payment.PaymentsResponse
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.interactor.PaymentInteractor
import hu.jalbenex.core.payment.additionaldata.PaymentAdditionalData
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/** Saves a new card: the backend checks the card the shopper entered and stores it for later payments. */
@AndroidEntryPoint
class SaveCardPaymentService :
    Hilt_SaveCardPaymentService<SaveCardPaymentResultData, SaveCardPaymentType, SaveCardAdditionalData>() {

    @Inject
    lateinit var paymentInteractor: PaymentInteractor

    override fun paymentType(additionalData: SaveCardAdditionalData) = SaveCardPaymentType.SAVE_CARD

    override suspend fun makePayment(
        paymentType: SaveCardPaymentType,
        request: PaymentsRequest,
        additionalData: SaveCardAdditionalData
    ): NetworkInteractorResult<PaymentsResponse> = paymentInteractor.postPayments(request, additionalData.hashedPin)

    override fun resultData(
        paymentType: SaveCardPaymentType,
        response: PaymentsResponse,
        additionalData: SaveCardAdditionalData
    ) = SaveCardPaymentResultData(response.resultCode)
}

enum class SaveCardPaymentType { SAVE_CARD }

/** A card is saved before the payment PIN exists (setup flow), so the PIN header may be empty. */
@Parcelize
data class SaveCardAdditionalData(
    override val hashedPin: String
) : PaymentAdditionalData(), Parcelable

data class SaveCardPaymentResultData(
    override val resultCode: String?
) : PaymentResultData()
