/*
 * Loads stations for the station finder as a suspend function over a CoroutineScope. If the search
 * params carry a station-specific coupon, the station ids come from the coupon itself or, when it
 * lists none, from the loyalty interactor. Then one stations request is built from the map centre,
 * max distance, device position and services filter. Its result is mapped into a
 * MileTorPresentationModel by StationsResponseMapper type 0.
 */
package app.miletor

import hu.jalbenex.core.domain.interactor.NetworkInteractorResult as ApiResult
import hu.jalbenex.core.data.network.model.loyalty.StationIdsForCouponResponse
import hu.jalbenex.core.data.network.model.miletor.StationRequestOrigin
import hu.jalbenex.core.data.network.model.miletor.StationsRequest
import kotlin.coroutines.Continuation
import hu.jalbenex.core.ui.miletor.MileTorPresenter as MileTorRepository
import hu.jalbenex.core.ui.miletor.StationsPresentationModel as StationSearchParams
import kotlinx.coroutines.CoroutineScope

class FetchStationsCoroutine(
    val params: StationSearchParams,
    val repository: MileTorRepository,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val data = params
        val r = repository
        // This stays null when there is no coupon, or when the coupon lookup does not succeed, and
        // the request is then sent with null station ids.
        var stationIds: List<String>? = null
        val coupon = data.stationSpecificCoupon

        if (coupon != null) {
            if (coupon.sesIds.isNotEmpty()) {
                stationIds = coupon.sesIds
            } else {
                // The coupon carries no station ids, so they are fetched for it
                val stationIdResult = r.loyaltyInteractor.getStationIdsForCoupon(coupon.couponId)
                // A lookup that is not a Success is not reported: it only leaves stationIds null,
                // and the station search still goes ahead.
                if (stationIdResult is ApiResult.Success<*>) {
                    stationIds = (stationIdResult.data as StationIdsForCouponResponse).stationIds
                }
            }
        }

        val stationsResult = r.mileTorInteractor.getStations(
            StationsRequest(
                stationIds,
                data.mapCentreLatitude,
                data.mapCentreLongitude,
                data.maxDistance,
                data.mobileLatitude,
                data.mobileLongitude,
                data.servicesFilter,
                StationRequestOrigin.STATION_FINDER
            )
        )
        // Mapper type 0 turns the response into a MileTorPresentationModel, using the
        // repository's resourceProvider.
        return stationsResult.map(
            StationsResponseMapper(r, 0)
        )
    }
}
