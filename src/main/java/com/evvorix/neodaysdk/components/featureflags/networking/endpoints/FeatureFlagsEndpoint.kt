/*
 * Declares the Retrofit call that fetches the Android feature flags as a suspending GET, which
 * yields a parsed FeatureFlagsResponse.
 */
package com.evvorix.neodaysdk.components.featureflags.networking.endpoints

import com.evvorix.neodaysdk.components.featureflags.networking.responses.FeatureFlagsResponse

import retrofit2.http.GET

internal interface FeatureFlagsEndpoint {

	/**
	 * GET feature flags.
	 */
	@GET("api/1/feature-flags/android")
	suspend fun getFeatureFlags(): FeatureFlagsResponse
}
