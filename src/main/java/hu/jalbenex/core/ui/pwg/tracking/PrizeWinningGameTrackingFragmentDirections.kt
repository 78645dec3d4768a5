/*
 * Declares no outgoing navigation actions, and it cannot be instantiated.
 */
package hu.jalbenex.core.ui.pwg.tracking

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class PrizeWinningGameTrackingFragmentDirections private constructor() {
    companion object
}
