package cynonor.nav

// Suspend body that clears the payment methods through the payment interactor.
suspend fun PaymentViewModelHolder.clearPaymentMethodsCoroutine() = paymentInteractor.clearPaymentMethods()
