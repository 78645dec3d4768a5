/*
 * Dialog state that holds the message for the closing thank-you screen.
 */
package hu.jalbenex.core.ui.ratemyshopping

class ThankYouPage(val message: String) : RateMyShoppingDialogViewState()
