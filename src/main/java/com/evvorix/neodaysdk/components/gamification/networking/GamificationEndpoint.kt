/*
 * Retrofit service fetching gamification results by instance, or claimed results by gamification,
 * both as GamificationGetResultsResponse.
 */
package com.evvorix.neodaysdk.components.gamification.networking

import com.evvorix.neodaysdk.components.gamification.response.GamificationGetResultsResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface GamificationEndpoint {
    /**
     * Leading slash resolves against the base URL's host root, dropping any base path.
     */
    @GET("/api/1/gamification/results/instance/{instanceId}")
    suspend fun getResultsByInstance(@Path("instanceId") instanceId: String): GamificationGetResultsResponse
    @GET("/api/1/gamification/results/gamification/{gamificationId}/claimed")
    suspend fun getResultsClaimed(@Path("gamificationId") gamificationId: String): GamificationGetResultsResponse
}
