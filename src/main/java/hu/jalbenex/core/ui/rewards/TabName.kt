package hu.jalbenex.core.ui.rewards

/**
 * The tabs of the rewards screen.
 */
enum class TabName {
    COUPONS,
    BCM,
    SUBSCRIPTIONS,
    PARTNER_OFFERS,
    CHALLENGES,
}
