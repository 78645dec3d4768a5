/*
 * An item predicate that accepts only PartnerOffersConsentData items and ignores the list and
 * position.
 */
package dashboard.delegates

import hu.jalbenex.core.domain.model.dashboard.PartnerOffersConsentData

val partnerConsentDataMatcher: (Any?, List<Any?>, Int) -> Boolean = { item, _, _ -> item is PartnerOffersConsentData }
