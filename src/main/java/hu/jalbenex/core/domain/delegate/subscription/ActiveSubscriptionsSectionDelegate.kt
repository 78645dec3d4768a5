/*
 * Matches only ActiveSubscriptionsSection entries; list contents and position are never inspected.
 */
package hu.jalbenex.core.domain.delegate.subscription

val ActiveSubscriptionsSectionPredicate = { item: Any?, _: kotlin.collections.List<Any>, _: Int ->
    item is ActiveSubscriptionsSection
}
