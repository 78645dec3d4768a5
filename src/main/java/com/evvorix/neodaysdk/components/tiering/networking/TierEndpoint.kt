/*
 * Retrofit interface for reading tier sets. Both calls place the tier set id in the URL path and,
 * being suspend functions, must run inside a coroutine.
 */
package com.evvorix.neodaysdk.components.tiering.networking

import com.evvorix.neodaysdk.components.tiering.model.TierUserProgress
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierSet
import retrofit2.http.GET
import retrofit2.http.Path

interface TierEndpoint {
    @GET("/api/1/tierset/{tier_set_id}")
    suspend fun getTierSet(
        @Path(value = "tier_set_id") tierSetId: String
    ): TierSet

    /**
     * Uses the same id as getTierSet, but the body is a JSON array of progress entries.
     */
    @GET("/api/1/tierset/{tier_set_id}/progress")
    suspend fun getTierSetProgress(
        @Path(value = "tier_set_id") tierSetId: String
    ): ArrayList<TierUserProgress>
}
