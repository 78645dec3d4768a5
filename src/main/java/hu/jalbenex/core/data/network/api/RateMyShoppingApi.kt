/*
 * Retrofit interface for shopping-rating surveys that fetches metadata and posts answers. The
 * metadata GET uses a v1 path while answers post to v0, and the answer reply data is untyped.
 */
package hu.jalbenex.core.data.network.api

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.ratemyshopping.RMSAnswerRequest
import hu.jalbenex.core.data.network.model.ratemyshopping.RMSMetadataResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface RateMyShoppingApi {
    @GET("api/rateMyShopping/v1/metadata")
    suspend fun getMetadata(): Response<BaseResponse<RMSMetadataResponse>>

    @POST("api/rateMyShopping/v0/answers")
    suspend fun postAnswers(@Body answers: BaseRequest<RMSAnswerRequest>): Response<BaseResponse<Any>>
}
