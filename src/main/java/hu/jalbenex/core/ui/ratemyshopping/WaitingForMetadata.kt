package hu.jalbenex.core.ui.ratemyshopping

/**
 * Sent to the Screen because the user has specified a rating but the metadata hasn't been loaded yet.
 */
class WaitingForMetadata(val rating: Int) : RateMyShoppingDialogViewState()
