/*
 * Gson deserializer for CardTier that reads the id and name as strings and passes image,
 * background and color_modes to the context for the adapters of those types.
 */
package com.evvorix.neodaysdk.components.customercard.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.customercard.model.CardTier
import com.evvorix.neodaysdk.components.customercard.model.CardTierColorModes
import com.evvorix.neodaysdk.components.stdlib2.MediaTypeDataClass
import java.lang.reflect.Type

class CardTierConverter : JsonDeserializer<CardTier?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CardTier? {
        context ?: throw Exception("Unable to parse CardTier. context is null.")
        if (json == null || json is JsonNull) return null
        val jsonObject = json.asJsonObject

        // card_tier_id and name must be present strings or reading them throws. The JSON key
        // card_tier_id maps to the id field.
        return CardTier(
            id = jsonObject.get("card_tier_id").asString,
            name = jsonObject.get("name").asString,
            image = context.deserialize(jsonObject.get("image"), MediaTypeDataClass::class.java),
            background = context.deserialize(jsonObject.get("background"), MediaTypeDataClass::class.java),
            colorModes = context.deserialize(jsonObject.get("color_modes"), CardTierColorModes::class.java),
        )
    }
}
