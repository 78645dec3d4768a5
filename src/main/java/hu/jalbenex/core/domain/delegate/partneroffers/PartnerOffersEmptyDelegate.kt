package hu.jalbenex.core.domain.delegate.partneroffers

import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.adapterdelegate.dsl.adapterDelegate
import hu.jalbenex.core.util.Listable

/**
 * The empty block adds no bind or click handling to this placeholder row.
 */
fun partnerOffersEmptyDelegate() =
    adapterDelegate<EmptyPartnerOffersView, Listable>(R.layout.row_empty_offer_wall) {}
