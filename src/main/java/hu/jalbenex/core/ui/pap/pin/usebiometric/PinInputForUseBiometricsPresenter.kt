/*
 * Runs the PIN check in the ioScheduler context and returns whatever paymentInteractor.checkPin
 * yields, so callers only suspend on it.
 */
package hu.jalbenex.core.ui.pap.pin.usebiometric

import androidx.compose.runtime.internal.StabilityInferred
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.PaymentInteractor
import javax.inject.Inject
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class PinInputForUseBiometricsPresenter @Inject constructor(
  val paymentInteractor: PaymentInteractor
) {

  suspend fun postCheckPin(pin: String) = withContext(ioScheduler) {
    paymentInteractor.checkPin(pin)
  }
}
