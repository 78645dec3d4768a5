/*
 * Forwards a PIN reset to PaymentInteractor; postResetPin must run in a coroutine and returns the
 * interactor's result unchanged.
 */
package hu.jalbenex.core.ui.pap.pin.reset

import androidx.compose.runtime.internal.StabilityInferred
import hu.jalbenex.core.domain.interactor.PaymentInteractor
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class PinResetPresenter @Inject constructor(
  private val paymentInteractor: PaymentInteractor,
) {
  suspend fun postResetPin(pin: String) = paymentInteractor.postResetPin(pin)
}
