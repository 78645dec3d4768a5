package hu.jalbenex.core.domain.model

/** What the profile's partner offers tab shows: the member's offers as loaded. */
data class PartnerOffersPagerData(val partnerOffersData: PartnerOffersData)
