/*
 * View state for a run in progress, carrying its test count.
 */
package hu.jalbenex.core.ui.performancetest

data class Testing(val testCount: Int) : PerformanceTestViewState()
