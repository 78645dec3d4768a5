/*
 * Sealed base type for the states of the fuel-amount selection screen.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount

import hu.jalbenex.core.di.base.CoreViewState

sealed class SelectFuelAmountViewState : CoreViewState
