/*
 * Runs the confirmation screen's two payment calls on ioScheduler. It returns whatever
 * PaymentInteractor answers, without unwrapping it, and leaves success or failure for the view
 * model to judge.
 */
package hu.jalbenex.core.ui.subscription.purchaseflow.confirmation

import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.PaymentInteractor
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** The purchase confirmation's calls: the customer's cards and billing addresses, off the caller's dispatcher. */
class PurchaseFlowConfirmationPresenter @Inject constructor(
    private val paymentInteractor: PaymentInteractor,
) {
    /**
     * The request is passed through unchanged.
     */
    suspend fun paymentMethods(paymentMethodsRequest: PaymentMethodsRequest) = withContext(ioScheduler) {
        paymentInteractor.getPaymentMethods(paymentMethodsRequest)
    }

    suspend fun billingAddresses() = withContext(ioScheduler) {
        paymentInteractor.getBillingAddressList()
    }
}
