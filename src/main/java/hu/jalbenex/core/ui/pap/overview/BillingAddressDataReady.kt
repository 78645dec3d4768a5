/*
 * A field-free singleton FuelingOverviewViewState, so every use compares by identity.
 */
package hu.jalbenex.core.ui.pap.overview

object BillingAddressDataReady : FuelingOverviewViewState()
