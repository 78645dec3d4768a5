/*
 * Declares a Retrofit call that posts a UseUppcRequest as the request body and suspends until the
 * parsed UseUppcResponse returns.
 */
package com.evvorix.neodaysdk.components.stack.networking

import com.evvorix.neodaysdk.components.stack.request.UseUppcRequest
import com.evvorix.neodaysdk.components.stack.response.UseUppcResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface CodeSubmissionEndpoint {

    @POST("/api/2/uppc/use")
    suspend fun useUppcCode(@Body request: UseUppcRequest): UseUppcResponse
}
