package hu.jalbenex.core.data.network.model.loyalty.partneroffers

/** The partner offers of the member; null when the backend sends none. */
data class PartnerOffersResponse(
    val partnerOffers: List<PartnerOfferResponse>?,
)
