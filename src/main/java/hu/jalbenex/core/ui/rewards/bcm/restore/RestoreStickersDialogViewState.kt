/*
 * Sealed parent of the dialog states Init and Loading.
 */
package hu.jalbenex.core.ui.rewards.bcm.restore

import hu.jalbenex.core.di.base.CoreViewState

sealed class RestoreStickersDialogViewState : CoreViewState
