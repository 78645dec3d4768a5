/*
 * Matches list entries that are CouponItem instances, whatever the list contents or position.
 */
package app.dashboard.items

import hu.jalbenex.core.domain.model.CouponItem

object CouponItemFilter : Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(
        item: Any,
        items: List<Any>,
        position: Int
    ): Boolean {
        return item is CouponItem
    }
}
