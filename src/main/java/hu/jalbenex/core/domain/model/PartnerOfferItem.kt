package hu.jalbenex.core.domain.model

import android.os.Parcelable
import hu.jalbenex.core.data.network.model.loyalty.partneroffers.PartnerOfferResponse
import hu.jalbenex.core.util.Listable
import java.util.Date
import kotlinx.parcelize.Parcelize

/** A partner offer as the lists and its detail show it. */
@Parcelize
data class PartnerOfferItem(
    val id: String,
    val memberPartnerOfferId: String?,
    val partnerName: String,
    val title: String,
    val description: String?,
    val partnerOfferCode: String?,
    val partnerOfferCodeType: String?,
    val renderType: String?,
    val startDate: Date?,
    val endDate: Date?,
) : Parcelable, Listable {

    /** Its code is shown as a barcode (QR) to scan at the partner. */
    val isBarcoded: Boolean get() = renderType == RENDER_TYPE_BARCODE

    /** A render type this app version doesn't know. */
    val isUnknownRenderType: Boolean get() = renderType !in listOf(RENDER_TYPE_DISCOUNT_CODE, RENDER_TYPE_BARCODE)

    companion object {
        private const val RENDER_TYPE_DISCOUNT_CODE = "DISCOUNT_CODE"
        private const val RENDER_TYPE_BARCODE = "BARCODE"

        @JvmStatic
        fun fromPartnerOfferResponse(response: PartnerOfferResponse): PartnerOfferItem = PartnerOfferItem(
            id = response.partnerOfferId,
            memberPartnerOfferId = response.memberPartnerOfferId,
            partnerName = response.partnerName,
            title = response.title,
            description = response.description,
            partnerOfferCode = response.partnerOfferCode,
            partnerOfferCodeType = response.partnerOfferCodeType,
            renderType = response.renderType,
            startDate = response.startDate?.let(::Date),
            endDate = response.endDate?.let(::Date),
        )
    }
}

/** The member's partner offers; null when they could not be loaded. */
data class PartnerOffersData(val offersList: List<PartnerOfferItem>?)
