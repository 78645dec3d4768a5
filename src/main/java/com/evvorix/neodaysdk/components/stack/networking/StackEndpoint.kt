/*
 * Declares the suspend Retrofit calls for stacks: listing stack templates, fetching summaries for
 * all stacks, one stack, one stack instance or a milestone list, claiming or deleting a stack
 * instance, and reading a stack's counter number. A non-success HTTP status surfaces as a thrown
 * exception rather than a returned value.
 */
package com.evvorix.neodaysdk.components.stack.networking

import com.evvorix.neodaysdk.components.stack.response.StackCounterNumberResponse
import com.evvorix.neodaysdk.components.stack.response.StackSummariesResponse
import com.evvorix.neodaysdk.components.stack.response.StackSummaryResponse
import com.evvorix.neodaysdk.components.stack.response.StackTemplatesResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface StackEndpoint {

    @GET("/api/2/stacks")
    suspend fun getStacks(): StackTemplatesResponse

    /**
     * Each list element becomes its own grouped_types[] query parameter, for example two types
     * give two entries, and an empty list adds none.
     */
    @GET("/api/5/stack-summaries")
    suspend fun getStackSummaries(@Query("grouped_types[]") groupedTypes: List<String>): StackSummariesResponse

    @GET("/api/5/stack-summaries/{stackId}")
    suspend fun getStackSummaryByStackId(
        @Path("stackId") stackId: String,
        @Query("grouped_types[]") groupedTypes: List<String>
    ): StackSummaryResponse

    @GET("/api/5/stack-summaries/instance/{stackInstanceId}")
    suspend fun getStackSummaryByStackInstanceId(
        @Path("stackInstanceId") stackInstanceId: String,
        @Query("grouped_types[]") groupedTypes: List<String>
    ): StackSummaryResponse

    @POST("/api/1/stack-instances/claim/{stackInstanceId}")
    suspend fun claimStackInstance(@Path("stackInstanceId") converationInstanceId: String): Unit

    @POST("/api/1/stack-instances/delete/{stackInstanceId}")
    suspend fun deleteStackInstance(@Path("stackInstanceId") converationInstanceId: String): Unit

    @GET("/api/5/stack-summaries/milestone-list/{stackId}")
    suspend fun getStackSummariesForMilestoneList(
        @Path("stackId") stackId: String,
        @Query("grouped_types[]") groupedTypes: List<String>
    ): StackSummariesResponse

    /**
     * Only the stack id is sent here, with no grouped_types[] filter.
     */
    @GET("/api/1/stacks/visualisation/counters/{stackId}")
    suspend fun getStackCounterNumber(
        @Path("stackId") stackId: String,
    ): StackCounterNumberResponse

}
