/*
 * Lets a host show the loyalty card, given a CouponShownListener.
 */
package hu.jalbenex.core

interface LoyaltyCardShownHandler {
    fun showLoyaltyCard(listener: CouponShownListener)
}
