/*
 * Retrofit service with two parameterless GET calls on paths relative to the base URL, returning a
 * DriverResponse and a ChannelResponse.
 */
package com.evvorix.neodaysdk.components.pubsub.network

import com.evvorix.neodaysdk.components.pubsub.network.responses.ChannelResponse
import com.evvorix.neodaysdk.components.pubsub.network.responses.DriverResponse
import retrofit2.http.GET

@JvmSuppressWildcards
interface PubSubEndpoint {

    @GET("api/1/pubsub/driver")
    suspend fun getDriver(): DriverResponse

    @GET("api/1/pubsub/channels")
    suspend fun getChannels(): ChannelResponse
}
