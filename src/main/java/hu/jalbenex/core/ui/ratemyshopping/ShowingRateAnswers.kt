package hu.jalbenex.core.ui.ratemyshopping

import hu.jalbenex.core.data.network.model.ratemyshopping.RMSChoiceData

/**
 * Sent to the Screen when it must show the rating answers to the user based on the previously specified rating
 * and the loaded metadata.
 */
class ShowingRateAnswers(val choiceData: RMSChoiceData) : RateMyShoppingDialogViewState()
