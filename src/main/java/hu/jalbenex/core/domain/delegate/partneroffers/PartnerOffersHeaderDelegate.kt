/*
 * Maps PartnerOffersHeader items to the explore section header row layout, with no click handling
 * set here.
 */
package hu.jalbenex.core.domain.delegate.partneroffers

import hu.jalbenex.core.R
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.jalbenex.core.util.Listable

fun partnerOffersHeaderDelegate() =
    adapterDelegate<PartnerOffersHeader, Listable>(R.layout.row_explore_section_header) {}
