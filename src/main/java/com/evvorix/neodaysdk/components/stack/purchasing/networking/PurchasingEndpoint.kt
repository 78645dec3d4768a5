/*
 * Declares a Retrofit endpoint that posts a ticket purchase as a JSON body and suspends until the
 * parsed reply arrives.
 */
package com.evvorix.neodaysdk.components.stack.purchasing.networking

import com.evvorix.neodaysdk.components.stack.purchasing.request.BuyTicketRequest
import com.evvorix.neodaysdk.components.stack.purchasing.response.BuyTicketResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface PurchasingEndpoint {
    @POST("/api/1/consumptions/detected")
    suspend fun buyTicket(
        @Body request: BuyTicketRequest
    ): BuyTicketResponse
}
