/*
 * Gson deserializer for CardTierColorModes that reads four color entries, for tier name, card
 * number, card state and date and time, each parsed as a ColorStyleMode by the context.
 */
package com.evvorix.neodaysdk.components.customercard.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.customercard.model.CardTierColorModes
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import java.lang.reflect.Type

class CardTierColorModesConverter: JsonDeserializer<CardTierColorModes?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CardTierColorModes? {
        context ?: throw Exception("Unable to parse CardTierColorModes. context is null.")
        // A null or JsonNull element yields null, and a non-object element throws in asJsonObject.
        if (json == null || json is JsonNull) return null
        val jsonObject = json.asJsonObject

        // No key is checked here, so a missing entry goes to the context as is and the result
        // depends on the ColorStyleMode adapter.
        return CardTierColorModes(
            cardTierNameColor = context.deserialize(jsonObject.get("card_tier_name_color"), ColorStyleMode::class.java),
            cardNumberColor = context.deserialize(jsonObject.get("card_number_color"), ColorStyleMode::class.java),
            cardStateColor = context.deserialize(jsonObject.get("card_state_color"), ColorStyleMode::class.java),
            dateAndTimeColor = context.deserialize(jsonObject.get("date_and_time_color"), ColorStyleMode::class.java),
        )
    }
}
