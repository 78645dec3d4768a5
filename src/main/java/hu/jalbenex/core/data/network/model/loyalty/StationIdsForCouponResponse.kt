package hu.jalbenex.core.data.network.model.loyalty

/** The stations where a coupon can be used. */
data class StationIdsForCouponResponse(
    val stationIds: List<String>,
)
