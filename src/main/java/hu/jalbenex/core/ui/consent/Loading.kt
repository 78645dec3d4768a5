/*
 * View state set while the consent update request is in flight.
 */
package hu.jalbenex.core.ui.consent

internal object Loading : PromotionsViewState()
