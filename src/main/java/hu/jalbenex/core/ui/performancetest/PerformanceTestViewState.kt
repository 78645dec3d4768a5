/*
 * Sealed root of the performance test screen states, which implements CoreViewState.
 */
package hu.jalbenex.core.ui.performancetest

import hu.jalbenex.core.di.base.CoreViewState

sealed class PerformanceTestViewState : CoreViewState
