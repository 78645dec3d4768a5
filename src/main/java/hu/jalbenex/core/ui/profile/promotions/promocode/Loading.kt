/*
 * View state the view model shows while a promo code submit runs.
 */
package hu.jalbenex.core.ui.profile.promotions.promocode

internal data object Loading : PromoCodeViewState()
