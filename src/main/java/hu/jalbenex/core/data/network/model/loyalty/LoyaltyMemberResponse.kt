package hu.jalbenex.core.data.network.model.loyalty

import hu.jalbenex.core.domain.model.dashboard.CouponData
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame
import hu.jalbenex.core.domain.model.ChallengeItem
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

/**
 * The signed-in member's loyalty data: tier, benefits (coupons) and the sticker collection, if the
 * member collects stickers.
 */
data class LoyaltyMemberResponse(
    val tier: TierResponse,
    val benefits: List<BenefitResponse>,
    val sticker: Sticker? = null,
    /** Subscriptions: the subscription products, each with the member's subscription if bought. */
    val subscriptions: List<SubscriptionItem>? = null,
    /** Challenges: the member's challenges (campaigns). */
    val campaigns: CampaignsResponse? = null,
) {
    /** Personal offers: the member's coupons made for them (tagged PERSONALIZED), for the personal offers modal. */
    fun filterPersonalizedCoupons(): CouponData =
        CouponData(benefits.filter { BenefitTag.PERSONALIZED in it.tags.orEmpty() })
}

/** The member's campaigns: the challenges, the scratch card and the minigames. */
data class CampaignsResponse(
    val campaigns: List<ChallengeItem> = emptyList(),
    val scratchCard: ScratchCard? = null,
    val minigames: List<Minigame>? = null,
)
