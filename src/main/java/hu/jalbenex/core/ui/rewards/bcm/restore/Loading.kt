/*
 * Busy dialog state, set while a coupon restore request is running.
 */
package hu.jalbenex.core.ui.rewards.bcm.restore

object Loading : RestoreStickersDialogViewState()
