/*
 * Declares public Retrofit calls for stack summaries and for one stack instance's transactions.
 * The summary calls use the same paths and grouped_types[] query as the stack endpoint.
 */
package com.evvorix.neodaysdk.components.stack.networking

import com.evvorix.neodaysdk.components.stack.response.StackSummariesResponse
import com.evvorix.neodaysdk.components.stack.response.StackSummaryResponse
import com.evvorix.neodaysdk.components.stack.response.StackTransactionsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StackTransactionEndpoint {

    @GET("/api/5/stack-summaries")
    suspend fun getStackSummaries(@Query("grouped_types[]") groupedTypes: List<String>): StackSummariesResponse

    @GET("/api/5/stack-summaries/{stackId}")
    suspend fun getStackSummaryByStackId(
        @Path("stackId") stackId: String,
        @Query("grouped_types[]") groupedTypes: List<String>
    ): StackSummaryResponse

    /**
     * Takes a stack instance id, not a stack id, and sends no query parameters.
     */
    @GET("/api/1/stack-instances/transactions/{stackInstanceId}")
    suspend fun getTransactions(@Path("stackInstanceId") stackInstanceId: String): StackTransactionsResponse
}
