package hu.jalbenex.core.data.network.model.subscription

/** Names the member's subscription to renew or cancel. */
data class SubscriptionModificationRequest(
    val subscriptionId: String,
    val subscriptionInstanceId: String,
)
