package cynonor.nav

import hu.jalbenex.core.ui.profile.cynonor.CynoNorDetailsPresenter as PaymentViewModelHolder

// Suspend body that loads one payment method through the payment interactor.
suspend fun PaymentViewModelHolder.loadPaymentMethodCoroutine(methodId: String) = paymentInteractor.loadPaymentMethod(methodId)
