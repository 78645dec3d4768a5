/*
 * Set while a load or PIN check is in progress.
 */
package hu.jalbenex.core.ui.pap.overview

object Loading : FuelingOverviewViewState()
