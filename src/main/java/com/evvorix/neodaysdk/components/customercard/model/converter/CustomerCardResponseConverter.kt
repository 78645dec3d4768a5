/*
 * Unwraps the card-list response. The cards array is required, and each of its elements is handed
 * back to the context, so whatever adapter is registered for CustomerCard parses it. Null or JSON
 * null input gives null, while a missing or non-array cards field throws.
 */
package com.evvorix.neodaysdk.components.customercard.model.converter

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.customercard.model.CustomerCard
import com.evvorix.neodaysdk.components.customercard.model.CustomerCardResponse
import java.lang.reflect.Type

internal class CustomerCardResponseConverter: JsonDeserializer<CustomerCardResponse?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CustomerCardResponse? {
        if (context == null) {
            throw Exception("Unable to parse CustomerCardResponse. context is null.")
        }
        if (json == null || json is JsonNull) {
            return null
        }

        val jsonObject = json.asJsonObject
        val cardsJson = jsonObject["cards"]
        // A missing key yields Kotlin null, which fails the JsonArray check; an empty array is
        // accepted and gives a response with no cards.
        if (cardsJson is JsonNull || cardsJson !is JsonArray) {
            throw Exception("Unable to parse CustomerCardResponse. Invalid json for \"cards\".")
        }

        val cards = arrayListOf<CustomerCard>()
        for (cardJson in cardsJson) {
            cards.add(
                context.deserialize<CustomerCard>(
                    cardJson,
                    CustomerCard::class.java
                )
            )
        }

        return CustomerCardResponse(cards)
    }
}
