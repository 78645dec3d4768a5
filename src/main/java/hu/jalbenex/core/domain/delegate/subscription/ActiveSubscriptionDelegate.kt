/*
 * Matches any SubscriptionItem as an adapter entry, ignoring list and position.
 */
package hu.jalbenex.core.domain.delegate.subscription

import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

val ActiveSubscriptionItemPredicate = { item: Any?, _: kotlin.collections.List<Any>, _: Int ->
    item is SubscriptionItem
}
