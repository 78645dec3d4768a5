package hu.jalbenex.core.ui.pap.pumpselection

/**
 * Represents the initial state.
 */
object Init : PumpSelectionViewState()
