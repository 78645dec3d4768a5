/*
 * Declares the Retrofit suspend call that fetches the server time.
 */
package com.evvorix.neodaysdk.features.servertime.networking

import com.evvorix.neodaysdk.features.servertime.response.TimeResponse

import retrofit2.http.GET

internal interface ServerTimeEndpoint {

	/**
	 * The leading slash drops any path in the base URL.
	 */
	@GET("/api/1/time")
	suspend fun getServerTime(): TimeResponse?
}
