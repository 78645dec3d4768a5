package hu.jalbenex.core.ui.subscription.subscriptionDetail.edit

import com.adyen.checkout.components.core.StoredPaymentMethod
import hu.jalbenex.core.domain.model.BillingAddressData

/** The subscription's card and billing address loaded (each with whether its call succeeded). */
data class CynoNorDataReady(
    val paymentInfo: PaymentInfo,
    val billingAddressInfo: BillingAddressInfo,
) : EditSubscriptionViewState()

data class PaymentInfo(
    val hasSuccessfulPaymentMethods: Boolean,
    val paymentInfo: StoredPaymentMethod?,
    val success: Boolean,
)

data class BillingAddressInfo(
    val hasSuccessfulBillingAddresses: Boolean,
    val addressInfo: BillingAddressData?,
    val success: Boolean,
)
