/*
 * Retrofit suspend calls for the card list and the default card definition, both with nullable
 * bodies. The leading slash on the second path resolves it from the host root, not from the base
 * URL's path.
 */
package com.evvorix.neodaysdk.components.customercard.network

import com.evvorix.neodaysdk.components.customercard.model.CustomerCardDefaultDefinitionResponse
import com.evvorix.neodaysdk.components.customercard.model.CustomerCardResponse
import retrofit2.http.GET

internal interface CustomerCardEndpoint {
    @GET("api/1/card/user")
    suspend fun getCustomerCard(): CustomerCardResponse?

    @GET("/api/1/card/default-definition")
    suspend fun getDefaultDefinition(): CustomerCardDefaultDefinitionResponse?
}
