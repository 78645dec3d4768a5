/*
 * Singleton view state of the performance test screen, carrying no test count.
 */
package hu.jalbenex.core.ui.performancetest

object Default : PerformanceTestViewState()
