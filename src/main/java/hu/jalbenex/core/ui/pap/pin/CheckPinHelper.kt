package hu.jalbenex.core.ui.pap.pin

import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.interactor.PaymentInteractor
import hu.jalbenex.core.ui.profile.cynonor.HuErrorCode
import javax.inject.Inject

class CheckPinHelper @Inject constructor(private val paymentInteractor: PaymentInteractor) {

    /**
     * Asks whether the customer has a PIN. Only Success reaches successAction, with its unwrapped
     * value; every other result calls exceptionAction.
     */
    suspend fun checkPin(successAction: suspend (HasPinResponse) -> Unit, exceptionAction: suspend (HuErrorCode) -> Unit) {
        val result = paymentInteractor.getHasPin()
        when (result) {
            is NetworkInteractorResult.Success -> successAction(result.data)
            else -> exceptionAction(HuErrorCode.NETWORK_ERROR)
        }
    }
}
