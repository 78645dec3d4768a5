/*
 * View state for the idle consent form, the view model's starting state.
 */
package hu.jalbenex.core.ui.consent

internal object Form : PromotionsViewState()
