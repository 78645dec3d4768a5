package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

/**
 * The subscriptions tile's cards: the subscription products, each with the member's subscription once bought.
 */
data class SubscriptionsData(val subscriptions: List<SubscriptionItem>) : BaseDashboardData()
