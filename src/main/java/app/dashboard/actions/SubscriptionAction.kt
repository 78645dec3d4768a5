package app.dashboard.actions

import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

/** A subscription card's tap on the home feed, with the subscription the card shows. */
typealias SubscriptionAction = (SubscriptionItem) -> Unit
