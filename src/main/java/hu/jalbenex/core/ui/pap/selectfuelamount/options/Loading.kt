/*
 * Singleton SelectFuelAmountOptionsViewState with no data, compared by identity like Init.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount.options

object Loading : SelectFuelAmountOptionsViewState()
