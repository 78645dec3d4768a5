package hu.jalbenex.core.domain.model.stationfinderfilter

/** A coupon whose stations the finder shows; sesIds are its stations when the coupon carries them. */
data class StationSpecificCoupon(
    val couponId: String,
    val sesIds: List<String>,
)
