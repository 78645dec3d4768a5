/*
 * Singleton view state that QuitFuelingViewModel starts from, carrying no data.
 */
package hu.jalbenex.core.ui.pap.quitfueling

object Init : QuitFuelingViewState()
