/*
 * Asks MileTorPresenter for the stations within a radius of a position and keeps only those that
 * offer pay at the pump, for CheckLocationViewModel.
 */
package hu.jalbenex.core.ui.pap.checklocation

import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.StationItem
import hu.jalbenex.core.ui.miletor.MileTorPresenter
import hu.jalbenex.core.ui.miletor.StationsPresentationModel
import javax.inject.Inject

/** The location check's backend work: the pay-at-the-pump stations around a position, nearest first. */
class CheckLocationPresenter @Inject constructor(private val mileTorPresenter: MileTorPresenter) {

    /**
     * The same position fills both coordinate pairs of the request, and a null station list
     * becomes an empty one.
     */
    suspend fun getPaymentStations(latitude: Double, longitude: Double, radiusMetres: Int): NetworkInteractorResult<List<StationItem>> =
        mileTorPresenter.getStations(StationsPresentationModel(null, latitude, longitude, radiusMetres, latitude, longitude, null))
            .map { model -> model.list.orEmpty().filter { it.availablePayAtPump } }
}
