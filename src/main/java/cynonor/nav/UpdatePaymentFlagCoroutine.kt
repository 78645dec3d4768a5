package cynonor.nav

import hu.jalbenex.core.ui.profile.cynonor.CynoNorDetailsPresenter as PaymentViewModelHolder

// Suspend body that updates the payment flag through the customer interactor.
suspend fun PaymentViewModelHolder.updatePaymentFlagCoroutine(enable: Boolean) = customerInteractor.updatePaymentFlag(enable)
