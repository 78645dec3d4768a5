package hu.jalbenex.core.data.network.model.customer.loyaltycard

/** Links a plastic loyalty card to the customer by its number. */
class LoyaltyCardRequest(
    val cardNumber: String,
)
