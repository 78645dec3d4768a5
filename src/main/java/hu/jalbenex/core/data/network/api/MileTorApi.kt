/*
 * Declares the Retrofit suspend endpoints for station data: a metadata fetch, a station query
 * posted inside a BaseRequest envelope, and a distance lookup from an origin coordinate to one
 * station. Each returns the raw Retrofit Response around a BaseResponse, so callers check the HTTP
 * status and unwrap the body themselves.
 */
package hu.jalbenex.core.data.network.api

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.miletor.StationMetadata
import hu.jalbenex.core.data.network.model.miletor.StationsRequest
import hu.jalbenex.core.data.network.model.miletor.StationsResponse
import hu.jalbenex.core.data.network.model.miletor.distancematrix.MileTorOnRouteDistanceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MileTorApi {
    @GET("api/miletor/v1/stations/metadata")
    suspend fun getMetadata(): Response<BaseResponse<StationMetadata>>

    @POST("api/miletor/v0/stations")
    suspend fun postStations(
        @Body request: BaseRequest<StationsRequest>,
    ): Response<BaseResponse<StationsResponse>>

    /**
     * The origin coordinates and the station id all go as query parameters, so this GET sends no
     * body.
     */
    @GET("api/miletor/v0/stations/distance")
    suspend fun getStationDistance(
        @Query("originLatitude") originLatitude: Double,
        @Query("originLongitude") originLongitude: Double,
        @Query("stationId") stationId: String,
    ): Response<BaseResponse<MileTorOnRouteDistanceResponse>>
}
