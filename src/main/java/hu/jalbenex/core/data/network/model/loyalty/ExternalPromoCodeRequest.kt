package hu.jalbenex.core.data.network.model.loyalty

/** A promo code the member got outside the app, to redeem. */
data class ExternalPromoCodeRequest(
    val promoCode: String,
)
