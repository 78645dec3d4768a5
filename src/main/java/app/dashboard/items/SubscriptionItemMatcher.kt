/*
 * Delegate matcher that accepts any SubscriptionItem; only the first argument, named items, is
 * checked.
 */
package app.dashboard.items

import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

object SubscriptionItemMatcher : (Any?, List<Any>, Int) -> Boolean {

    override fun invoke(items: Any?, payloads: List<Any>, index: Int): Boolean {
        return items is SubscriptionItem
    }
}
