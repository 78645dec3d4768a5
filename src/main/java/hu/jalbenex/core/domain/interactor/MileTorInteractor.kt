package hu.jalbenex.core.domain.interactor

import app.di.factory.ApiService
import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.miletor.StationsRequest
import hu.jalbenex.core.data.network.model.miletor.StationsResponse
import javax.inject.Inject
import javax.inject.Singleton

/** Station-finder calls of MileTorApi. */
@Singleton
class MileTorInteractor @Inject constructor(private val apiService: ApiService) : BaseInteractor() {

    /** The stations the request asks for, nearest first when the user's position is sent. */
    suspend fun getStations(request: StationsRequest): NetworkInteractorResult<StationsResponse> =
        execute { apiService.mileTorApi.postStations(BaseRequest(request)) }
}
