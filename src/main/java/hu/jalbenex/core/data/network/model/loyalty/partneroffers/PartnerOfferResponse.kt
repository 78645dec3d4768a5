package hu.jalbenex.core.data.network.model.loyalty.partneroffers

/**
 * A partner's offer to the member as the loyalty backend sends it; dates are epoch millis, the
 * render type names how the app shows it (DISCOUNT_CODE, BARCODE).
 */
data class PartnerOfferResponse(
    val partnerOfferId: String,
    val memberPartnerOfferId: String?,
    val partnerName: String,
    val title: String,
    val description: String?,
    val partnerOfferCode: String?,
    val partnerOfferCodeType: String?,
    val renderType: String?,
    val startDate: Long?,
    val endDate: Long?,
)
