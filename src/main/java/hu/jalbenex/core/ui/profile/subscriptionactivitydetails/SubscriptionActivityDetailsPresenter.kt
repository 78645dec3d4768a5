/*
 * Injectable holder exposing the loyalty interactor that the activity details view model calls
 * directly.
 */
package hu.jalbenex.core.ui.profile.subscriptionactivitydetails

import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import javax.inject.Inject

class SubscriptionActivityDetailsPresenter @Inject constructor(
    val loyaltyInteractor: LoyaltyInteractor
)
