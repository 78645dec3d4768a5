package hu.jalbenex.core.data.network.model.loyalty

/**
 * The signed-in member's loyalty data: tier, benefits (coupons) and the sticker collection, if the
 * member collects stickers.
 */
data class LoyaltyMemberResponse(
    val tier: TierResponse,
    val benefits: List<BenefitResponse>,
    val sticker: Sticker? = null,
)
