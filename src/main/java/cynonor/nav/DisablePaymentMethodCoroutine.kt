package cynonor.nav

import hu.jalbenex.core.data.network.model.payment.DisableRequest

// Suspend body that disables a payment method through the payment interactor.
suspend fun PaymentViewModelHolder.disablePaymentMethodCoroutine(disableRequest: DisableRequest) = paymentInteractor.disablePaymentMethod(disableRequest)
