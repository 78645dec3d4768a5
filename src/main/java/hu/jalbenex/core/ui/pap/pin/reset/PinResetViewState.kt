/*
 * Common base for every screen state of the PIN reset flow.
 */
package hu.jalbenex.core.ui.pap.pin.reset

import hu.jalbenex.core.di.base.CoreViewState

sealed class PinResetViewState : CoreViewState
