/*
 * An item predicate that accepts only PartnerOffersData items and ignores the list and position.
 */
package dashboard.delegates

import hu.jalbenex.core.domain.model.PartnerOffersData

val partnerOffersDataMatcher: (Any?, List<Any?>, Int) -> Boolean = { item, _, _ -> item is PartnerOffersData }
