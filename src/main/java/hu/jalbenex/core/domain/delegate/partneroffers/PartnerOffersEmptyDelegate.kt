/*
 * Maps EmptyPartnerOffersView items to the empty offer wall row; the empty block binds no data.
 */
package hu.jalbenex.core.domain.delegate.partneroffers

import hu.jalbenex.core.R
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.jalbenex.core.util.Listable

fun partnerOffersEmptyDelegate() =
    adapterDelegate<EmptyPartnerOffersView, Listable>(R.layout.row_empty_offer_wall) {}
