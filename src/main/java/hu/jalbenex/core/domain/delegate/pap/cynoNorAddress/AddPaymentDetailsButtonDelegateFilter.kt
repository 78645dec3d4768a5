/*
 * Claims a list entry only when it is a PaymentDetailsButton; a null entry never matches.
 */
package hu.jalbenex.core.domain.delegate.pap.cynoNorAddress

import hu.jalbenex.core.domain.model.pap.cynonor.PaymentDetailsButton

object AddPaymentDetailsButtonDelegateFilter : Function3<Any?, List<*>, Int, Boolean> {

    override fun invoke(item: Any?, items: List<*>, position: Int) = item is PaymentDetailsButton
}
