/*
 * Sealed root for this screen's view states; Init and Loading extend it.
 */
package hu.jalbenex.core.ui.agency.tracking

import androidx.compose.runtime.internal.StabilityInferred
import hu.jalbenex.core.di.base.CoreViewState

@StabilityInferred(parameters = 1)
sealed class AgencyTrackingViewState : CoreViewState
