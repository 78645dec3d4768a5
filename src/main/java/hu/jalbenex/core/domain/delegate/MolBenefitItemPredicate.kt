/*
 * Matches any CouponItem and ignores the list and the position it is given.
 */
package hu.jalbenex.core.domain.delegate

import hu.jalbenex.core.domain.model.CouponItem

object MolBenefitItemPredicate : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean = item is CouponItem
}
