/*
 * Fetches the customer's payment methods through PaymentInteractor on ioScheduler.
 */
package hu.jalbenex.core.ui.pap.selectstoredcard

import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.PaymentInteractor
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** The customer's stored cards, off the caller's dispatcher. */
class SelectStoredCardPresenter @Inject constructor(
    private val paymentInteractor: PaymentInteractor,
) {
    /**
     * Suspends the caller until the interactor returns, then hands back its result unchanged.
     */
    suspend fun paymentMethods(request: PaymentMethodsRequest) = withContext(ioScheduler) {
        paymentInteractor.getPaymentMethods(request)
    }
}
