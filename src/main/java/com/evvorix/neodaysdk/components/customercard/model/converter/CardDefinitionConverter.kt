/*
 * Gson deserializer for CardDefinition that reads id and name directly and hands the
 * representation and card_presentation objects to the context, which parses them with the adapters
 * Gson has for those types.
 */
package com.evvorix.neodaysdk.components.customercard.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.customercard.model.CardDefinition
import com.evvorix.neodaysdk.components.customercard.model.CardPresentation
import com.evvorix.neodaysdk.components.customercard.model.CardRepresentation
import java.lang.reflect.Type

class CardDefinitionConverter : JsonDeserializer<CardDefinition?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CardDefinition? {
        context ?: throw Exception("Unable to parse CardDefinition. context is null.")
        if (json == null || json is JsonNull) return null
        val jsonObject = json.asJsonObject

        // id may be absent and then stays null, but a missing name throws. The JSON key
        // card_presentation maps to the cardPresentation field.
        return CardDefinition(
             id = jsonObject.get("id")?.asString,
             name = jsonObject.get("name").asString,
             representation  = context.deserialize(jsonObject.get("representation"), CardRepresentation::class.java),
             cardPresentation  = context.deserialize(jsonObject.get("card_presentation"), CardPresentation::class.java)
        )
    }
}
