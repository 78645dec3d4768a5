package hu.jalbenex.core.ui.pap.pin.change

import androidx.compose.runtime.internal.StabilityInferred
import hu.jalbenex.core.domain.interactor.PaymentInteractor
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class PinChangePresenter @Inject constructor(
  private val paymentInteractor: PaymentInteractor
) {

  /**
   * Pins go to the interactor as given, without checks here, and its Boolean result is returned
   * unchanged.
   */
  suspend fun postCheckPin(pin: String): Boolean {
    return paymentInteractor.checkPin(pin)
  }

  suspend fun postChangePin(oldPin: String, newPin: String): Boolean {
    return paymentInteractor.changePin(oldPin, newPin)
  }

}
