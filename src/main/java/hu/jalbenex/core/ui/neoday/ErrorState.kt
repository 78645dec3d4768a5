/*
 * View state carrying the text the NeoDay screen shows as an error.
 */
package hu.jalbenex.core.ui.neoday

data class ErrorState(
    val message: String
) : NeoDayViewState()
