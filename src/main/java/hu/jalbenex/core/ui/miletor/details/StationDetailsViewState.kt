/*
 * Sealed root of all station details screen states, typed as CoreViewState.
 */
package hu.jalbenex.core.ui.miletor.details

import hu.jalbenex.core.di.base.CoreViewState

sealed class StationDetailsViewState : CoreViewState
