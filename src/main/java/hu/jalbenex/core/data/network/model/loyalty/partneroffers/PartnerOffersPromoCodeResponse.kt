package hu.jalbenex.core.data.network.model.loyalty.partneroffers

/** The promo code handed out for a partner offer. */
data class PartnerOffersPromoCodeResponse(
    val promoCode: String,
)
