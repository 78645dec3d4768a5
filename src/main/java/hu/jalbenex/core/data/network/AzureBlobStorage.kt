/*
 * Retrofit interface that downloads a language JSON file as a raw string, chosen by version and
 * language path segments. A non-null If-Modified-Since date makes the request conditional.
 */
package hu.jalbenex.core.data.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface AzureBlobStorage {
    @GET("molgogen2-mobile-app-langugages/{version}/{lang}.json")
    suspend fun getLangJsonStr(
            @Path("version")version: String,
            @Path("lang")lang: String,
            @Header("If-Modified-Since")ifModifiedSinceDate: String?,
    ): Response<String>
}
