/*
 * Starting view state passed to CoreViewModel before any transaction state arrives.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo

object Init : FuelingInfoViewState()
