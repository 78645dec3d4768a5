package hu.jalbenex.core.ui.subscription.subscriptionDetail.edit

import com.adyen.checkout.components.core.StoredPaymentMethod
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.pap.cynonor.StoredCard

/**
 * The card and billing address a subscription uses, with all of the customer's cards and addresses
 * (each result as its call ended).
 */
class CynoNorDataForSubscription(
    val storedCard: NetworkInteractorResult<StoredPaymentMethod?>,
    storedPaymentMethods: NetworkInteractorResult<List<StoredPaymentMethod>>,
    val billingAddress: NetworkInteractorResult<BillingAddressData?>,
    val billingAddresses: NetworkInteractorResult<List<BillingAddressData>>,
) {
    val storedCards: NetworkInteractorResult<List<StoredCard>> = storedPaymentMethods.map { methods -> methods.map(::StoredCard) }
}
