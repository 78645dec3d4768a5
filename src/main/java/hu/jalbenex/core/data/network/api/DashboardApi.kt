/*
 * A Retrofit service with one suspend GET; the Response wrapper leaves HTTP status and error
 * handling to the caller.
 */
package hu.jalbenex.core.data.network.api

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.dashboard.DashboardResponse
import retrofit2.Response
import retrofit2.http.GET

/** The home feed of the signed-in customer. */
interface DashboardApi {

    @GET("api/dashboard/v0/")
    suspend fun getDashboard(): Response<BaseResponse<DashboardResponse>>
}
