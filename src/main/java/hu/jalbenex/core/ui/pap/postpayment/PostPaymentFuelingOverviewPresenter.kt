/*
 * Fetches payment methods through PaymentInteractor. The call runs on Dispatchers.IO, then the
 * caller resumes in its own context with whatever fetchPaymentMethods returned.
 */
package hu.jalbenex.core.ui.pap.postpayment

import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import hu.jalbenex.core.domain.interactor.PaymentInteractor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostPaymentFuelingOverviewPresenter @Inject constructor(
    private val paymentInteractor: PaymentInteractor
) {
    suspend fun paymentMethods(request: PaymentMethodsRequest) =
        withContext(Dispatchers.IO) {
            paymentInteractor.fetchPaymentMethods(request)
        }
}
