/*
 * Groups the payment details screen's backend calls into one injectable class. Most methods hand
 * their arguments straight to PaymentInteractor or CustomerInteractor. Only getData combines work:
 * it starts three loads at once and keeps each outcome separate, so one failed load does not hide
 * the other two.
 */
package hu.jalbenex.core.ui.profile.cynonor

import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import cynonor.nav.disablePaymentMethodCoroutine
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.data.network.model.payment.DisableRequest
import hu.jalbenex.core.data.network.model.payment.DisableResponse
import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import hu.jalbenex.core.domain.interactor.CustomerInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.interactor.PaymentInteractor
import hu.jalbenex.core.domain.model.BillingAddressData
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/** The payment details screen's backend calls: stored cards, billing addresses, the default card. */
class CynoNorDetailsPresenter @Inject constructor(
    internal val paymentInteractor: PaymentInteractor,
    private val customerInteractor: CustomerInteractor,
) {
    /** The three loads the screen shows, each with its own outcome. */
    class PaymentDetailsData(
        val paymentMethodsApiResponse: NetworkInteractorResult<PaymentMethodsApiResponse>,
        val customerResponse: NetworkInteractorResult<CustomerResponse>,
        val billingAddressResponse: NetworkInteractorResult<BillingAddressResponse>,
    )

    /**
     * All three requests run at the same time inside coroutineScope. The call returns only once
     * all have finished. If one of them throws, the scope cancels the others and the exception
     * reaches the caller.
     */
    suspend fun getData(request: PaymentMethodsRequest): PaymentDetailsData = coroutineScope {
        val paymentMethods = async { paymentInteractor.getPaymentMethods(request) }
        /**
         * The flag passed here is true. getCustomer(useLocal = false) passes the same value,
         * because it negates its argument.
         */
        val customer = async { customerInteractor.getCustomer(true) }
        val billingAddress = async { paymentInteractor.getBillingAddressList() }
        PaymentDetailsData(paymentMethods.await(), customer.await(), billingAddress.await())
    }

    suspend fun deleteBillingAddress(id: String) = paymentInteractor.deleteBillingAddress(id)

    suspend fun putBillingAddress(billingAddressData: BillingAddressData) =
        paymentInteractor.putBillingAddress(billingAddressData)

    suspend fun patchCustomerDefaultCard(cardId: String) = customerInteractor.patchDefaultPaymentCard(cardId)

    /**
     * The argument is inverted before it is passed on: useLocal = true calls
     * customerInteractor.getCustomer(false).
     */
    suspend fun getCustomer(useLocal: Boolean) = customerInteractor.getCustomer(!useLocal)

    /**
     * This call goes through the imported disablePaymentMethodCoroutine rather than through either
     * interactor.
     */
    suspend fun deletePaymentMethod(request: DisableRequest): NetworkInteractorResult<DisableResponse> =
        disablePaymentMethodCoroutine(request)
}
