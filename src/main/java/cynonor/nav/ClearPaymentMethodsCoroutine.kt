package cynonor.nav

import hu.jalbenex.core.ui.profile.cynonor.CynoNorDetailsPresenter as PaymentViewModelHolder

// Suspend body that clears the payment methods through the payment interactor.
suspend fun PaymentViewModelHolder.clearPaymentMethodsCoroutine() = paymentInteractor.clearPaymentMethods()
