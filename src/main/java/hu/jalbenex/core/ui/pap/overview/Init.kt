/*
 * Starting state, and the state set again when a load fails.
 */
package hu.jalbenex.core.ui.pap.overview

object Init : FuelingOverviewViewState()
