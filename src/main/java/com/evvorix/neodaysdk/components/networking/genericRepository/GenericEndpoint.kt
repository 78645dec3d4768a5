/*
 * Retrofit service whose four suspend calls take the whole request URL through @Url instead of a
 * fixed path, and whose results and request bodies are typed only as Any.
 */
package com.evvorix.neodaysdk.components.networking.genericRepository

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

@JvmSuppressWildcards
interface GenericEndpoint {

    @GET
    suspend fun get(@Url url: String): Any

    @DELETE
    suspend fun delete(@Url url: String): Any

    @POST
    suspend fun post(@Url url: String, @Body body: Any): Any

    @PUT
    suspend fun put(@Url url: String, @Body body: Any): Any
}
