/*
 * Sealed base type for this screen's states, with subclasses Init and InFuelTransactionState.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo

import hu.jalbenex.core.di.base.CoreViewState

sealed class FuelingInfoViewState: CoreViewState
