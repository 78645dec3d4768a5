package hu.jalbenex.core.domain.model

import hu.jalbenex.core.domain.model.dashboard.StickerData

/**
 * What the rewards tabs show: the member's tier and loyalty data.
 */
data class RewardsPagerData(
    val currentTier: TierLevel?,
    val loyaltyData: LoyaltyData?,
)

/**
 * The member's coupons; stickerData and subscriptionData stay null until the BCM and
 * subscriptions tabs bring their data.
 */
data class LoyaltyData(
    val coupons: List<CouponItem>,
    val stickerData: StickerData? = null,
    val subscriptionData: SubscriptionData? = null,
    val partnerOffers: List<PartnerOfferItem>? = null,
    val challengesData: ChallengesData = ChallengesData(),
)

/** The member's subscriptions, shown by the subscriptions tab. */
data class SubscriptionData(
    val subscriptions: List<Any>?,
)
