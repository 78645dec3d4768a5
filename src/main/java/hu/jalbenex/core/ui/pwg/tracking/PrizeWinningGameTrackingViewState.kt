/*
 * The sealed root of the tracking screen's states, such as Init and Loading.
 */
package hu.jalbenex.core.ui.pwg.tracking

import androidx.compose.runtime.internal.StabilityInferred
import hu.jalbenex.core.di.base.CoreViewState

@StabilityInferred(parameters = 1)
sealed class PrizeWinningGameTrackingViewState : CoreViewState
