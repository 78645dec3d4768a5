/*
 * Accepts any SubscriptionItem regardless of its position or the surrounding list.
 */
package hu.jalbenex.core.domain.delegate.subscription

import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

val AvailableSubscriptionsPredicate = { item: Any?, _: kotlin.collections.List<Any>, _: Int ->
    item is SubscriptionItem
}
