/*
 * The busy state the view model sets while a quit request runs.
 */
package hu.jalbenex.core.ui.pwg.tracking

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object Loading : PrizeWinningGameTrackingViewState()
