package hu.jalbenex.core.ui.miletor

import android.content.Context
import app.miletor.MileTorPresentationModel
import app.miletor.StationsResponseMapper
import hu.jalbenex.core.data.network.model.miletor.StationRequestOrigin
import hu.jalbenex.core.data.network.model.miletor.StationsRequest
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import hu.jalbenex.core.domain.interactor.MileTorInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.interactor.StationFilterInteractor
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** The station finder's backend work: the stations around a point, mapped to list items. */
class MileTorPresenter @Inject constructor(
    val stationFilterInteractor: StationFilterInteractor,
    val mileTorInteractor: MileTorInteractor,
    val loyaltyInteractor: LoyaltyInteractor,
    val resourceProvider: Context,
) {

    /** The stations the model asks for (a coupon's stations when it carries their ids). */
    suspend fun getStations(model: StationsPresentationModel): NetworkInteractorResult<MileTorPresentationModel> =
        withContext(ioScheduler) {
            mileTorInteractor.getStations(
                StationsRequest(
                    model.stationSpecificCoupon?.sesIds?.takeIf { it.isNotEmpty() },
                    model.mapCentreLatitude,
                    model.mapCentreLongitude,
                    model.maxDistance,
                    model.mobileLatitude,
                    model.mobileLongitude,
                    model.servicesFilter,
                    StationRequestOrigin.STATION_FINDER,
                )
            ).map { StationsResponseMapper(this@MileTorPresenter, 0).invoke(it) as MileTorPresentationModel }
        }
}
