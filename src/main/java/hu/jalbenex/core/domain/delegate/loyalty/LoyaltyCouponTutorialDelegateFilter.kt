/*
 * Claims a list entry only when it is a LoyaltyCouponTutorial; the other arguments are ignored.
 */
package hu.jalbenex.core.domain.delegate.loyalty

import hu.jalbenex.core.domain.model.loyalty.LoyaltyCouponTutorial

object LoyaltyCouponTutorialDelegateFilter : Function3<Any?, List<*>, Int, Boolean> {

    override fun invoke(item: Any?, items: List<*>, position: Int) =
            item is LoyaltyCouponTutorial
}
