/*
 * Initial view state the promo code view model starts in.
 */
package hu.jalbenex.core.ui.profile.promotions.promocode

internal data object ManualInput : PromoCodeViewState()
