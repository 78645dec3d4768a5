package hu.jalbenex.core.data.network.model.payment

import com.adyen.checkout.components.core.Amount

/** Buys a subscription product with the payment the shopper submitted and the billing address chosen. */
data class SubscriptionPaymentRequest(
    val subscriptionId: String,
    val paymentMethodType: String?,
    val storedPaymentMethodId: String?,
    val amount: Amount?,
    val billingAddressId: String?
)
