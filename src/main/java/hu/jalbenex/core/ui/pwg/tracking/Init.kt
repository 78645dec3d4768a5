/*
 * The idle tracking-screen state: the view model starts here and returns here after a failed quit.
 */
package hu.jalbenex.core.ui.pwg.tracking

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object Init : PrizeWinningGameTrackingViewState()
