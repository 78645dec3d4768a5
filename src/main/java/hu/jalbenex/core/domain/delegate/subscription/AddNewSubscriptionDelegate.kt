/*
 * Matches only the AddNewSubscriptionButton singleton; list and position arguments are unused.
 */
package hu.jalbenex.core.domain.delegate.subscription

val AddNewSubscriptionButtonPredicate = { item: Any?, _: kotlin.collections.List<Any>, _: Int ->
    item is AddNewSubscriptionButton
}
