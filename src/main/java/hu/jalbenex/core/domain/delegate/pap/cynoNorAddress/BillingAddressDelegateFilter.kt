/*
 * Claims a list entry only when it is a BillingAddressData; list and position are ignored.
 */
package hu.jalbenex.core.domain.delegate.pap.cynoNorAddress

import hu.jalbenex.core.domain.model.BillingAddressData

object BillingAddressDelegateFilter : Function3<Any?, List<*>, Int, Boolean> {

    override fun invoke(item: Any?, items: List<*>, position: Int) = item is BillingAddressData
}
