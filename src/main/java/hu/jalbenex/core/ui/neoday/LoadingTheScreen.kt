/*
 * Stateless view state rendered as a centred loader on the NeoDay screen.
 */
package hu.jalbenex.core.ui.neoday

data object LoadingTheScreen : NeoDayViewState()
