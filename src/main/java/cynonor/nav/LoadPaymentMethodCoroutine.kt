package cynonor.nav

// Suspend body that loads one payment method through the payment interactor.
suspend fun PaymentViewModelHolder.loadPaymentMethodCoroutine(methodId: String) = paymentInteractor.loadPaymentMethod(methodId)
