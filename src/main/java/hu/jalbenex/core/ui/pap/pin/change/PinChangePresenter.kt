/*
 * Forwards PIN check and PIN change requests to PaymentInteractor and returns its
 * NetworkInteractorResult values unchanged. Both methods suspend, so they must be called from a
 * coroutine.
 */
package hu.jalbenex.core.ui.pap.pin.change

import androidx.compose.runtime.internal.StabilityInferred
import hu.jalbenex.core.data.network.model.payment.CheckPinResponse
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.interactor.PaymentInteractor
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class PinChangePresenter @Inject constructor(
  private val paymentInteractor: PaymentInteractor
) {

  /**
   * Pins go to the interactor as given, without checks here, and its result is returned
   * unchanged.
   */
  suspend fun postCheckPin(pin: String): NetworkInteractorResult<CheckPinResponse> {
    return paymentInteractor.postCheckPin(pin)
  }

  /**
   * The old PIN and the new PIN reach changePin in this order, and the result is typed as
   * HasPinResponse.
   */
  suspend fun postChangePin(oldPin: String, newPin: String): NetworkInteractorResult<HasPinResponse> {
    return paymentInteractor.changePin(oldPin, newPin)
  }

}
