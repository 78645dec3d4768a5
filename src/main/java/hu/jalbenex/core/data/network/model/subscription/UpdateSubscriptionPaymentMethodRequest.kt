package hu.jalbenex.core.data.network.model.subscription

/** Puts the member's subscription on another of the member's stored cards (the card as Adyen serializes it). */
data class UpdateSubscriptionPaymentMethodRequest(
    val subscriptionId: String,
    val subscriptionInstanceId: String?,
    val paymentMethod: Map<String, Any?>,
)
