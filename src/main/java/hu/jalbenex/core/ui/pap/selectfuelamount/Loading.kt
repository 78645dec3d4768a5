/*
 * View state for a fetch in progress; rendering it shows the loading view.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount

object Loading : SelectFuelAmountViewState()
