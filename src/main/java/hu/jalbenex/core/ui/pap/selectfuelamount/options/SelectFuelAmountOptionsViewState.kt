/*
 * Sealed root type for the states this screen's view model sets.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount.options

import hu.jalbenex.core.di.base.CoreViewState

sealed class SelectFuelAmountOptionsViewState : CoreViewState
