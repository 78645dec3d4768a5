/*
 * Declares the adapter delegate that renders PaymentDetailsEmptyListItem entries with the
 * list_empty layout.
 */
package hu.jalbenex.core.domain.delegate.pap.cynoNorAddress

import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.pap.cynonor.PaymentDetailsEmptyListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

/**
 * The empty binding block leaves the inflated layout unchanged.
 */
fun paymentDetailsEmptyListDelegate() = adapterDelegate<PaymentDetailsEmptyListItem, Any>(
    R.layout.list_empty,
    on = PaymentDetailsEmptyListItemPredicate,
) {}
