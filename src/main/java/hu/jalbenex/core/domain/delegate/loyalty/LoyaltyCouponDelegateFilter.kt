/*
 * Adapter delegate filter that claims an entry only when it is a CouponItem; list and position are
 * unused.
 */
package hu.jalbenex.core.domain.delegate.loyalty

import hu.jalbenex.core.domain.model.CouponItem

object LoyaltyCouponDelegateFilter : Function3<Any?, List<*>, Int, Boolean> {

    override fun invoke(item: Any?, items: List<*>, position: Int) = item is CouponItem
}
