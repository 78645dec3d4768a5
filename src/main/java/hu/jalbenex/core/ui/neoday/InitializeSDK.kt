/*
 * Stateless view state during which the NeoDay screen shows only a loader.
 */
package hu.jalbenex.core.ui.neoday

data object InitializeSDK : NeoDayViewState()
