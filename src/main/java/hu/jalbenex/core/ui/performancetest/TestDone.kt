/*
 * View state for a finished run, which keeps its test count.
 */
package hu.jalbenex.core.ui.performancetest

data class TestDone(val testCount: Int) : PerformanceTestViewState()
