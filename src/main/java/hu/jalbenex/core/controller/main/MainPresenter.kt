package hu.jalbenex.core.controller.main

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.interactor.SubscriptionInteractor
import javax.inject.Inject

/**
 * Answers the main screen's questions about the app's look.
 */
class MainPresenter @Inject constructor(
    @ApplicationContext private val context: Context,
    val subscriptionInteractor: SubscriptionInteractor,
) {

    /** Colour of the centre (loyalty card) item of the bottom navigation. */
    fun loyaltyButtonColor(): Int = context.getColor(R.color.brand_secondary)
}
