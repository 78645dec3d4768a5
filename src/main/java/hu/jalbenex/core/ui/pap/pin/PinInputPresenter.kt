/*
 * Sends a PIN check to the payment interactor on the IO dispatcher, suspending until it returns
 * its result.
 */
package hu.jalbenex.core.ui.pap.pin

import hu.jalbenex.core.domain.interactor.PaymentInteractor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PinInputPresenter @Inject constructor(
    private val paymentInteractor: PaymentInteractor
) {
    suspend fun postCheckPin(pin: String) = withContext(Dispatchers.IO) {
        paymentInteractor.postCheckPin(pin)
    }
}
