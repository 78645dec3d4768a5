/*
 * Stateless list item whose presence selects the empty-offer-wall row.
 */
package hu.jalbenex.core.domain.delegate.partneroffers

import hu.jalbenex.core.util.Listable

class EmptyPartnerOffersView : Listable
