/*
 * Matches any SubscriptionItem; its list parameter type admits null elements.
 */
package hu.jalbenex.core.domain.delegate.subscription

import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

val SubscribedItemPredicate = { item: Any?, _: kotlin.collections.List<Any?>, _: Int ->
    item is SubscriptionItem
}
