/*
 * Idle dialog state, used at start and after each restore attempt ends.
 */
package hu.jalbenex.core.ui.rewards.bcm.restore

object Init : RestoreStickersDialogViewState()
