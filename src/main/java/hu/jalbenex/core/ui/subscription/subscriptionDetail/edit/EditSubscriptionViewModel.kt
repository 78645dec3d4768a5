/*
 * Runs the edit screen for one subscription. It holds the subscription being edited and the user's
 * stored cards and billing addresses, and turns presenter results into view states and one-shot UI
 * events. The subscription must be assigned before load or either update runs, since these read it
 * directly. Load fetches the card and address currently in use plus both full lists, marks the
 * entries in use as selected, and publishes a ready state. Each update method stores the edited
 * list, patches the subscription only when the selected entry differs from the current one, then
 * reloads.
 */
package hu.jalbenex.core.ui.subscription.subscriptionDetail.edit

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.pap.cynonor.StoredCard
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import javax.inject.Inject

@HiltViewModel
class EditSubscriptionViewModel @Inject constructor(
    private val presenter: EditSubscriptionPresenter
) : CoreViewModel<EditSubscriptionViewState>(Init) {
    /**
     * Replaced by the item a successful patch or delete returns, and kept as is when the response
     * carries no item.
     */
    lateinit var subscription: SubscriptionItem
    /**
     * Null before the first load and whenever fetching the card list fails; otherwise the list
     * with the card in use marked selected.
     */
    var storedCards: List<StoredCard>? = null
    var billingAddresses: List<BillingAddressData>? = null

    fun deleteSubscription(subscriptionId: String, subscriptionInstanceId: String) {
        launch {
            // Kept so the screen returns to what it showed before the Loading state, whether the
            // delete succeeds or fails.
            val previousState = currentState()
            setState(Loading)
            val result =
                presenter.deleteSubscription(subscriptionId = subscriptionId, subscriptionInstanceId = subscriptionInstanceId)
            if (result is NetworkInteractorResult.Success) {
                subscription = result.data ?: subscription
                sendEvent(CancellationSuccessful)
            } else {
                sendEvent(LoadError)
            }
            setState(previousState)
        }
    }

    fun load() {
        launch {
            setState(Loading)
            val paymentMethodId = subscription.subscriptionInstance?.bankCardId
            val billingAddressId = subscription.subscriptionInstance?.billingAddress?.id
            val paymentData = presenter.getData(paymentMethodId, billingAddressId)

            val paymentInfoResult = paymentData.storedCard
            // NoContent counts as success, so a subscription with no card shows an empty section
            // rather than an error.
            val paymentSuccess =
                paymentInfoResult is NetworkInteractorResult.Success || paymentInfoResult is NetworkInteractorResult.NoContent
            val method = if (paymentInfoResult is NetworkInteractorResult.Success) paymentInfoResult.data else null

            val billingAddressInfo = paymentData.billingAddress
            val billingAddressSuccess =
                billingAddressInfo is NetworkInteractorResult.Success || billingAddressInfo is NetworkInteractorResult.NoContent
            val billingAddress =
                if (billingAddressInfo is NetworkInteractorResult.Success) billingAddressInfo.data else null

            // Mark the entries currently used by the subscription as selected
            if (paymentData.billingAddresses is NetworkInteractorResult.Success) {
                // onEach changes each entry in place and returns the same list, so the stored list
                // keeps the selection flags.
                billingAddresses = (paymentData.billingAddresses as NetworkInteractorResult.Success).data.onEach {
                    it.apply {
                        isSelected = it.id == billingAddressId
                    }
                }
            } else {
                billingAddresses = null
            }

            if (paymentData.storedCards is NetworkInteractorResult.Success) {
                storedCards = (paymentData.storedCards as NetworkInteractorResult.Success).data.onEach {
                    it.apply {
                        // Cards are matched through their nested stored payment method id against
                        // the subscription's bank card id.
                        isSelected = it.storedPaymentMethod.id == paymentMethodId
                    }
                }
            } else {
                storedCards = null
            }

            // A failed list fetch alone raises no event; only a failed card or address lookup
            // sends LoadError. The ready state is still published, and each section carries its
            // own success flag.
            if (!paymentSuccess || !billingAddressSuccess) {
                sendEvent(LoadError)
            }
            setState(
                CynoNorDataReady(
                    paymentInfo = PaymentInfo(
                        hasSuccessfulPaymentMethods = paymentMethodId != null,
                        paymentInfo = method,
                        success = paymentSuccess
                    ),
                    billingAddressInfo = BillingAddressInfo(
                        hasSuccessfulBillingAddresses = billingAddressId != null,
                        addressInfo = billingAddress,
                        success = billingAddressSuccess
                    )
                )
            )
        }
    }

    /**
     * The edited list is stored first, before any early return. For example, picking the card
     * already in use just stores the list and leaves the state untouched.
     */
    fun updateStoredCardData(updatedData: List<StoredCard>) {
        launch {
            storedCards = updatedData

            val subscriptionInstance = subscription.subscriptionInstance ?: return@launch
            val selectedCard = updatedData.firstOrNull { it.isSelected } ?: return@launch

            if (subscriptionInstance.bankCardId == selectedCard.id) {
                return@launch
            }

            setState(Loading)
            val result = presenter.patchPaymentMethod(
                subscriptionId = subscription.id,
                subscriptionInstanceId = subscriptionInstance.id,
                paymentMethod = selectedCard.storedPaymentMethod
            )

            if (result is NetworkInteractorResult.Success) {
                subscription = result.data ?: subscription
                sendEvent(UpdatedSubscription)
            } else {
                sendEvent(LoadError)
            }

            // Reloads after success and after failure, so the flags and the shown card reflect the
            // subscription as it now stands.
            load()
        }
    }

    fun updateBillingAddressData(updatedData: List<BillingAddressData>) {
        launch {
            billingAddresses = updatedData

            val subscriptionInstance = subscription.subscriptionInstance ?: return@launch
            val selectedAddress = updatedData.firstOrNull { it.isSelected } ?: return@launch
            // An address without an id cannot be sent in the patch, so picking one ends the flow
            // once the list is stored.
            val addressId = selectedAddress.id ?: return@launch

            if (subscriptionInstance.billingAddress?.id == selectedAddress.id) {
                return@launch
            }

            setState(Loading)
            val result = presenter.patchBillingAddress(
                subscriptionId = subscription.id,
                subscriptionInstanceId = subscriptionInstance.id,
                billingAddressId = addressId
            )

            if (result is NetworkInteractorResult.Success) {
                subscription = result.data ?: subscription
                sendEvent(UpdatedSubscription)
            } else {
                sendEvent(LoadError)
            }

            load()
        }
    }

    /**
     * Sent only after a successful delete.
     */
    data object CancellationSuccessful : UIEvent

    /**
     * Sent when a delete or patch fails, or when load's card or address lookup fails.
     */
    data object LoadError : UIEvent

    /**
     * Sent after a successful card or address patch, just before the reload.
     */
    data object UpdatedSubscription : UIEvent
}
