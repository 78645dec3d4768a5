/*
 * Idle state at start and after a failed load or any finished redemption.
 */
package hu.jalbenex.core.ui.rewards.bcm.redeem

internal object Init : BcmRedeemOptionDetailsViewState()
