package cynonor.nav

import hu.jalbenex.core.data.network.model.payment.DisableRequest
import hu.jalbenex.core.ui.profile.cynonor.CynoNorDetailsPresenter as PaymentViewModelHolder

// Suspend body that disables a payment method through the payment interactor.
suspend fun PaymentViewModelHolder.disablePaymentMethodCoroutine(disableRequest: DisableRequest) = paymentInteractor.disablePaymentMethod(disableRequest)
