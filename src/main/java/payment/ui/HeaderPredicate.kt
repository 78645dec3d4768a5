/*
 * Matches items that are PaymentDetailsHeader; the list and position arguments are not consulted.
 */
package payment.ui

import hu.jalbenex.core.domain.model.pap.cynonor.PaymentDetailsHeader

object HeaderPredicate : Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return item is PaymentDetailsHeader
    }
}
