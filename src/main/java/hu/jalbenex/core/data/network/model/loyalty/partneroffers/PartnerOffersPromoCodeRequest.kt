package hu.jalbenex.core.data.network.model.loyalty.partneroffers

import com.squareup.moshi.Json

/** Asks the promo code of one of the member's partner offers; dates are epoch millis. */
data class PartnerOffersPromoCodeRequest(
    @Json(name = "loyaltyProgramMemberId") val memberId: String,
    val memberPartnerOfferId: String?,
    val partnerOfferId: String,
    val partnerOfferCode: String?,
    @Json(name = "startDate") val offerStartDate: Long?,
    @Json(name = "endDate") val offerEndDate: Long?,
    val partnerOfferCodeType: String?,
)
