package hu.jalbenex.core.ui.pap.pumpselection

/**
 * Represents a loading state.
 */
data class Loading(val isSwipeToRefresh: Boolean) : PumpSelectionViewState()
