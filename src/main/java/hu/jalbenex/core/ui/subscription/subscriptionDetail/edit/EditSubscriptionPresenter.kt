/*
 * Loads and saves the data behind a subscription edit screen. getData fetches stored payment
 * methods and billing addresses in parallel, then picks out the currently selected entry of each
 * by id. The delete and patch methods each send one modification request and pull the edited
 * subscription out of the returned member response with findSubscription. Every network call runs
 * on ioScheduler through withContext, and results stay wrapped in NetworkInteractorResult,
 * transformed with its map.
 */
package hu.jalbenex.core.ui.subscription.subscriptionDetail.edit

import android.content.Context
import com.adyen.checkout.components.core.StoredPaymentMethod
import dagger.hilt.android.qualifiers.ApplicationContext
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import hu.jalbenex.core.data.network.model.subscription.SubscriptionModificationRequest
import hu.jalbenex.core.data.network.model.subscription.UpdateSubscriptionBillingAddressRequest
import hu.jalbenex.core.data.network.model.subscription.UpdateSubscriptionPaymentMethodRequest
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.interactor.PaymentInteractor
import hu.jalbenex.core.domain.interactor.SubscriptionInteractor
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.util.LanguageManager
import hu.jalbenex.core.util.PaymentHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import javax.inject.Inject

class EditSubscriptionPresenter @Inject constructor(
    private val paymentInteractor: PaymentInteractor,
    private val subscriptionInteractor: SubscriptionInteractor,
    @ApplicationContext private val context: Context,
    private val paymentHelper: PaymentHelper,
    private val languageManager: LanguageManager,
    private val persistentDataSource: PersistentDataSource
) {

    /**
     * Both calls are started with async inside coroutineScope, so getData returns only once both
     * have finished, and an exception in one cancels the other.
     */
    suspend fun getData(
        paymentMethodId: String?,
        billingAddressId: String?
    ): CynoNorDataForSubscription =
        coroutineScope {
            val paymentCall = async {
                // The request is built from the current amount, country code and the
                // merchant_account string resource.
                val paymentMethodsRequest = PaymentMethodsRequest(
                    amount = paymentHelper.getAmount(),
                    countryCode = languageManager.getCountryCode(),
                    merchantAccount = context.resources.getString(R.string.merchant_account)
                )
                getPaymentMethods(paymentMethodsRequest)
            }

            val billingAddressCall = async {
                getBillingAddressData()
            }

            val paymentMethods = paymentCall.await()
            val billingAddress = billingAddressCall.await()
            // The persisted customer is passed to updatePersonalInformation only when the address
            // call succeeded, and this happens before the result is mapped below.
            if (billingAddress is NetworkInteractorResult.Success) {
                billingAddress.data.updatePersonalInformation(
                    persistentDataSource.customer,
                    context
                )
            }

            // The four fields are the selected stored method, all stored methods, the selected
            // billing address and all addresses. For example, paymentMethodId "b" with stored ids
            // ["a","b"] selects "b", while "x" or a null list gives null. A null list becomes an
            // empty list for the "all" fields.
            CynoNorDataForSubscription(
                paymentMethods
                    .map { response -> response.storedPaymentMethods?.filter { it.id == paymentMethodId } }
                    .map { it?.firstOrNull() },
                paymentMethods
                    .map { it.storedPaymentMethods }
                    .map { it.orEmpty() },
                billingAddress.map { response -> response.billingAddresses?.find { it.id == billingAddressId } },
                billingAddress.map { it.billingAddresses.orEmpty() }
            )
        }

    suspend fun deleteSubscription(
        subscriptionId: String,
        subscriptionInstanceId: String
    ) = withContext(ioScheduler) {
        val request = SubscriptionModificationRequest(subscriptionId, subscriptionInstanceId)
        // The returned member response is reduced to the subscription with the same id, or null if
        // it is absent.
        subscriptionInteractor.deleteSubscription(request).map { it.findSubscription(id = subscriptionId) }
    }

    suspend fun patchBillingAddress(
        subscriptionId: String,
        subscriptionInstanceId: String?,
        billingAddressId: String
    ) = withContext(ioScheduler) {
        // Unlike deleteSubscription, subscriptionInstanceId may be null here.
        val request = UpdateSubscriptionBillingAddressRequest(subscriptionId, subscriptionInstanceId, billingAddressId)
        subscriptionInteractor.updateBillingAddress(request).map { it.findSubscription(id = subscriptionId) }
    }

    suspend fun patchPaymentMethod(
        subscriptionId: String,
        subscriptionInstanceId: String?,
        paymentMethod: StoredPaymentMethod
    ) = withContext(ioScheduler) {
        val request = UpdateSubscriptionPaymentMethodRequest(
            subscriptionId,
            subscriptionInstanceId,
            StoredPaymentMethod.SERIALIZER.serialize(paymentMethod)
        )
        subscriptionInteractor.updatePaymentMethod(request).map { it.findSubscription(id = subscriptionId) }
    }

    /**
     * The private fetch helpers below only move the interactor calls onto ioScheduler.
     */
    private suspend fun getBillingAddressData(): NetworkInteractorResult<BillingAddressResponse> =
        withContext(ioScheduler) {
            paymentInteractor.getBillingAddressList()
        }

    private suspend fun getPaymentMethods(
        paymentMethodsRequest: PaymentMethodsRequest
    ) =
        withContext(ioScheduler) {
            paymentInteractor.getPaymentMethods(paymentMethodsRequest)
        }

    /**
     * Returns the first subscription whose id matches, or null when subscriptions is null or has
     * no match.
     */
    private fun LoyaltyMemberResponse.findSubscription(id: String): SubscriptionItem? {
        return this.subscriptions?.find { it.id == id }
    }
}
