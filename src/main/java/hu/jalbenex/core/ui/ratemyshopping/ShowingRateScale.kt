package hu.jalbenex.core.ui.ratemyshopping

/**
 * Sent to the Screen as the initial state to showing the Rate Scale.
 */
object ShowingRateScale : RateMyShoppingDialogViewState()
