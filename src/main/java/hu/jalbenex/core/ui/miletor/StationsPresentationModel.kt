/*
 * Groups the map centre, an optional coupon, a distance limit, the device position and a services
 * filter for presenting stations.
 */
package hu.jalbenex.core.ui.miletor

import hu.jalbenex.core.domain.model.stationfinderfilter.StationSpecificCoupon

data class StationsPresentationModel(
    val stationSpecificCoupon: StationSpecificCoupon?,

    val mapCentreLatitude: Double,
    val mapCentreLongitude: Double,

    val maxDistance: Int?,
    val mobileLatitude: Double?,
    val mobileLongitude: Double?,

    val servicesFilter: ArrayList<*>?
)
