/*
 * Selects the empty-list row delegate by matching items that are PaymentDetailsEmptyListItem; the
 * list and position are ignored.
 */
package payment.ui

import hu.jalbenex.core.domain.model.pap.cynonor.PaymentDetailsEmptyListItem

object EmptyListItemPredicate : Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return item is PaymentDetailsEmptyListItem
    }
}
