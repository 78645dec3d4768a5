/*
 * Declares no navigation actions, and the private constructor prevents instances.
 */
package hu.jalbenex.core.ui.pwg.entered

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class PrizeWinningGameEnteredFragmentDirections private constructor() {
    companion object
}
