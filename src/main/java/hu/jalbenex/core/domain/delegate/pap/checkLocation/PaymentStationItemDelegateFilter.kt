/*
 * Claims a list entry only when it is a StationItem; the other two arguments are unused.
 */
package hu.jalbenex.core.domain.delegate.pap.checkLocation

import hu.jalbenex.core.domain.model.StationItem

object PaymentStationItemDelegateFilter : Function3<Any?, List<*>, Int, Boolean> {

    override fun invoke(item: Any?, items: List<*>, position: Int) = item is StationItem
}
