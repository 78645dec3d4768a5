/*
 * Retrofit interface with one endpoint that posts a support message wrapped in BaseRequest; the
 * reply data is untyped.
 */
package hu.jalbenex.core.data.network.api

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.customercare.PostCustomerCareRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CustomerCareApi {
    @POST("api/customercare/v0/support")
    suspend fun sendMessage(@Body request: BaseRequest<PostCustomerCareRequest>): Response<BaseResponse<Any>>
}
