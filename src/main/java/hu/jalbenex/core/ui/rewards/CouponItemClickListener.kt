/*
 * Callback through which a coupon item reports a click by coupon ID.
 */
package hu.jalbenex.core.ui.rewards

interface CouponItemClickListener {
    fun onCouponClick(couponId: String)
}
