/*
 * Retrofit interface that downloads a resource from any full URL as a raw body.
 */
package com.evvorix.neodaysdk.components.resourcedownload

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ResourceDownloadEndpoint {

    @Streaming
    @GET
    suspend fun getResource(
        @Url url: String
    ): Response<ResponseBody>
}
