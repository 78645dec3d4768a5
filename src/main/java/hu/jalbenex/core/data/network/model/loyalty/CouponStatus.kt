package hu.jalbenex.core.data.network.model.loyalty

/**
 * Where a coupon stands for its owner: handed out (Distributed, Assigned), switched on for use
 * (Activated), used up (Redeemed).
 */
enum class CouponStatus {
    Distributed,
    Assigned,
    Activated,
    Redeemed,
}
