/*
 * Matches an adapter item only when it is an OfferItem, whatever the list or the position.
 */
package app.dashboard.items

import kotlin.jvm.functions.Function3

object OfferItemMatcher : Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, p1: List<Any?>, p2: Int): Boolean {
        return item is OfferItem
    }
}
