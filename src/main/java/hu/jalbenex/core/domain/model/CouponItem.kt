package hu.jalbenex.core.domain.model

import hu.jalbenex.core.data.network.model.loyalty.BenefitResponse
import hu.jalbenex.core.data.network.model.loyalty.BenefitTag
import hu.jalbenex.core.data.network.model.loyalty.CouponStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A coupon of the member as the rewards screens show it.
 */
data class CouponItem(
    val offerId: String,
    val offerTitle: String,
    val offerDescription: String?,
    val status: CouponStatus,
    val expiry: Date?,
    val commonCouponId: String?,
    val conditions: String?,
    val tags: List<BenefitTag> = emptyList(),
    /** Good only at some stations (StationLink opens the finder on them). */
    val limitedToSeS: Boolean = false,
    /** How many times a reusable coupon can be used, and how many times it has been (the detail's stamps). */
    val reusability: Int? = null,
    val usageNumber: Int? = null,
) {
    /** An activated coupon is applied at the till when the loyalty card is scanned. */
    fun isActivated(): Boolean = status == CouponStatus.Activated

    /** The title the coupon's detail shows (offerdetail's Title). */
    val detailTitle: String get() = offerTitle

    /** A used-up coupon is shown greyed out. */
    val isEnabled: Boolean get() = status != CouponStatus.Redeemed

    /** Only a handed-out coupon can be activated. */
    fun canBeActivated(): Boolean = status == CouponStatus.Assigned || status == CouponStatus.Distributed

    companion object {
        fun fromBenefitResponse(response: BenefitResponse): CouponItem = CouponItem(
            offerId = response.offerId,
            offerTitle = response.title,
            offerDescription = response.description,
            status = response.status,
            expiry = response.validTo?.let { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(it) },
            commonCouponId = response.commonCouponId,
            conditions = response.conditions,
            tags = response.tags.orEmpty(),
            limitedToSeS = response.limitedToSeS == true,
            reusability = response.reusability,
            usageNumber = response.usageNumber,
        )
    }
}
