package hu.jalbenex.core.data.network.model.loyalty

/**
 * The signed-in member's loyalty data: tier and benefits (coupons).
 */
data class LoyaltyMemberResponse(
    val tier: TierResponse,
    val benefits: List<BenefitResponse>,
)
