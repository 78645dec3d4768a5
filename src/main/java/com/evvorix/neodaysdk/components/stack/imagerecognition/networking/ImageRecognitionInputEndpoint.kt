/*
 * Retrofit endpoint that POSTs a multipart body to a URL supplied per call; the response is left
 * untyped as Any.
 */
package com.evvorix.neodaysdk.components.stack.imagerecognition.networking

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

internal interface ImageRecognitionInputEndpoint {
    @POST
    suspend fun submission(
        @Url url: String,
        @Body body: MultipartBody
    ): Any
}
