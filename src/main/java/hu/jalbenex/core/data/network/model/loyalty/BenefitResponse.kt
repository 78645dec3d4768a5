package hu.jalbenex.core.data.network.model.loyalty

/**
 * One of the member's benefits (a coupon) as the loyalty backend sends it. validTo is the last
 * day of validity, yyyy-MM-dd. limitedToSeS: the coupon is good only at some stations.
 * reusability: how many times a reusable coupon can be used; usageNumber: how many times it has been.
 */
data class BenefitResponse(
    val offerId: String,
    val commonCouponId: String?,
    val title: String,
    val description: String?,
    val conditions: String?,
    val status: CouponStatus,
    val validTo: String?,
    val tags: List<BenefitTag>? = null,
    val limitedToSeS: Boolean? = null,
    val reusability: Int? = null,
    val usageNumber: Int? = null,
) : java.io.Serializable
