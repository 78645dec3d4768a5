package hu.jalbenex.core.data.network.model.customer.loyaltycard

/** The card number linked to the customer after the change. */
class LoyaltyCardChangeResponse(
    val cardNumber: String?,
)
