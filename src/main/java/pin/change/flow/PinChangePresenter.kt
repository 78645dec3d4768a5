/*
 * Holds the payment interactor that PinChangeViewModel uses to verify and change pins.
 */
package pin.change.flow

import app.subscription.PaymentInteractor

class PinChangePresenter(
    val paymentInteractor: PaymentInteractor
)
