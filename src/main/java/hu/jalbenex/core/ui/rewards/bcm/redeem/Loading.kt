/*
 * State held only while a redemption request is in flight.
 */
package hu.jalbenex.core.ui.rewards.bcm.redeem

internal object Loading : BcmRedeemOptionDetailsViewState()
