package cynonor.nav

// Suspend body that updates the payment flag through the customer interactor.
suspend fun PaymentViewModelHolder.updatePaymentFlagCoroutine(enable: Boolean) = customerInteractor.updatePaymentFlag(enable)
