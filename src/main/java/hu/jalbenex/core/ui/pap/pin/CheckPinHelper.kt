package hu.jalbenex.core.ui.pap.pin

import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.interactor.PaymentInteractor
import javax.inject.Inject

class CheckPinHelper @Inject constructor(private val paymentInteractor: PaymentInteractor) {

    /**
     * Only Success reaches successAction, with its unwrapped value; every other result calls
     * exceptionAction.
     */
    suspend fun checkPin(successAction: (Any?) -> Unit, exceptionAction: () -> Unit) {
        val result = paymentInteractor.checkPin(false, null)
        when (result) {
            is NetworkInteractorResult.Success -> successAction(result.value)
            else -> exceptionAction()
        }
    }
}
