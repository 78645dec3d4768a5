package hu.jalbenex.core.domain.interactor

import app.di.factory.ApiService
import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.miletor.StationMetadata
import hu.jalbenex.core.data.network.model.miletor.StationsRequest
import hu.jalbenex.core.data.network.model.miletor.StationsResponse
import hu.jalbenex.core.domain.model.StationDistanceDetails
import hu.jalbenex.core.domain.model.StationDistanceRequest
import javax.inject.Inject
import javax.inject.Singleton

/** Station-finder calls of MileTorApi. */
@Singleton
class MileTorInteractor @Inject constructor(private val apiService: ApiService) : BaseInteractor() {

    /** The stations the request asks for, nearest first when the user's position is sent. */
    suspend fun getStations(request: StationsRequest): NetworkInteractorResult<StationsResponse> =
        execute { apiService.mileTorApi.postStations(BaseRequest(request)) }

    /** The distance by road from the request's origin to its station. */
    suspend fun getStationDistance(request: StationDistanceRequest): NetworkInteractorResult<StationDistanceDetails> =
        execute {
            apiService.mileTorApi.getStationDistance(request.originLatitude, request.originLongitude, request.stationId)
        }.map { StationDistanceDetails(it.distance, (it.duration + 30) / 60) }

    // Performance test: the station finder's metadata; forceRefresh is accepted for the callers that ask for a fresh copy
    suspend fun getMileTorMetadata(forceRefresh: Boolean = false): NetworkInteractorResult<StationMetadata> =
        execute { apiService.mileTorApi.getMetadata() }
}
