package hu.jalbenex.core.ui.pap.pumpselection

/**
 * Represents an error state.
 */
object Error : PumpSelectionViewState()
