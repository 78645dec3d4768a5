package hu.jalbenex.core.data.network.model.subscription

/** Puts the member's subscription on another of the member's billing addresses. */
data class UpdateSubscriptionBillingAddressRequest(
    val subscriptionId: String,
    val subscriptionInstanceId: String?,
    val billingAddressId: String,
)
