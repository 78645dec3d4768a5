/*
 * Injectable holder exposing the loyalty interactor that the subscriptions view model calls.
 */
package hu.jalbenex.core.ui.profile.subscriptions

import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import javax.inject.Inject

class MySubscriptionPresenter @Inject constructor(
    val loyaltyInteractor: LoyaltyInteractor
)
