package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.data.network.model.loyalty.BenefitResponse
import java.io.Serializable

/** The personal offers modal's coupons: the member's latest coupons made for them. */
data class CouponData(
    val latestCoupons: List<BenefitResponse>,
) : Serializable
