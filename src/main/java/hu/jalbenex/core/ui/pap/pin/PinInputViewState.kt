package hu.jalbenex.core.ui.pap.pin

import hu.jalbenex.core.di.base.CoreViewState

/**
 * Sealed, so every PIN state subclass stays in this package and module.
 */
sealed class PinInputViewState : CoreViewState
