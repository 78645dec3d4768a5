/*
 * Starting view state; rendering it makes the handler request the amount list.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount

object Init : SelectFuelAmountViewState()
