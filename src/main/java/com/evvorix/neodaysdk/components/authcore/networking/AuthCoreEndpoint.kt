/*
 * Declares one Retrofit POST to the access-token path in two calling styles, both sending a string
 * map that the configured converter serialises as the request body.
 */
package com.evvorix.neodaysdk.components.authcore.networking

import com.evvorix.neodaysdk.components.authcore.model.AccessTokenResponse
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthCoreEndpoint {

    /**
     * The suspend form returns the parsed body directly inside a coroutine. The Call form does
     * nothing until the caller executes or enqueues it.
     */
    @POST("api/1/oauth2/access_token")
    suspend fun getAccessToken(@Body body: HashMap<String, String>): AccessTokenResponse?

    @POST("api/1/oauth2/access_token")
    fun getAccessTokenSync(@Body body: HashMap<String, String>): Call<AccessTokenResponse>
}
