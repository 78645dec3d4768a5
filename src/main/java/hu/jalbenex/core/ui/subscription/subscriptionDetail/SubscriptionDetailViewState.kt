package hu.jalbenex.core.ui.subscription.subscriptionDetail

import hu.jalbenex.core.di.base.CoreViewState

sealed class SubscriptionDetailViewState : CoreViewState

/** The subscription is shown; nothing runs. */
data object Idle : SubscriptionDetailViewState()

/** A change of the subscription runs. */
data object Loading : SubscriptionDetailViewState()
