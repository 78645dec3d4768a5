package hu.jalbenex.core.data.network.model.loyalty

import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

/**
 * The signed-in member's loyalty data: tier and benefits (coupons).
 */
data class LoyaltyMemberResponse(
    val tier: TierResponse,
    val benefits: List<BenefitResponse>,
    /** Subscriptions (issue 11): the subscription products, each with the member's subscription if bought. */
    val subscriptions: List<SubscriptionItem>? = null,
)
