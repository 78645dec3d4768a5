/*
 * Runs the payment interactor's billing-address and payment-method lookups inside
 * withContext(ioScheduler), so the view model can call them from viewModelScope and suspend for
 * the result without blocking the main thread.
 */
package hu.jalbenex.core.ui.pap.overview

import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.PaymentInteractor
import kotlinx.coroutines.withContext
import javax.inject.Inject

class FuelingOverviewPresenter @Inject constructor(
    val paymentInteractor: PaymentInteractor
) {

    suspend fun getBillingAddressData() = withContext(ioScheduler) {
        paymentInteractor.getBillingAddressList()
    }

    suspend fun paymentMethods(paymentMethodsRequest: PaymentMethodsRequest) = withContext(ioScheduler) {
        paymentInteractor.getPaymentMethods(paymentMethodsRequest)
    }
}
