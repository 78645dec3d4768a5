/*
 * Matches only the NoSubscriptionsItem singleton; list and position are ignored.
 */
package hu.jalbenex.core.domain.delegate.subscription

val NoSubscriptionsPredicate = { item: Any?, _: kotlin.collections.List<Any>, _: Int ->
    item is NoSubscriptionsItem
}
