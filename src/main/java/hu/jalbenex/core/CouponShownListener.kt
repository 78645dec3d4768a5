/*
 * Single-method callback that is passed to LoyaltyCardShownHandler.showLoyaltyCard.
 */
package hu.jalbenex.core

interface CouponShownListener {
    fun onCouponShown()
}
