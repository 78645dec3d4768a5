/*
 * List item holding the text label for a partner-offers section header.
 */
package hu.jalbenex.core.domain.delegate.partneroffers

import hu.jalbenex.core.util.Listable

data class PartnerOffersHeader(
    val label: String,
) : Listable
