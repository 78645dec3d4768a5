/*
 * Builds a GamificationPrize from its JSON object. It reads id, title and prize_type as strings
 * and passes image to Gson to decode as a MediaType. It keeps prize_data as raw JSON so values can
 * be looked up by key later.
 */
package com.evvorix.neodaysdk.components.gamification.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.gamification.models.GamificationPrize
import com.evvorix.neodaysdk.components.stdlib2.MediaType

import java.lang.reflect.Type

internal class GamificationPrizeConverter: JsonDeserializer<GamificationPrize> {

    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): GamificationPrize? {
        return if (element != null && context != null) {
            val jsonObject = element.asJsonObject
            // A prize_data value that is not an object, such as a missing key, a JSON null or an
            // array, becomes an empty JsonObject, and getData then returns null for every name.
            GamificationPrize(
                id = jsonObject.get("id").asString,
                title = jsonObject.get("title").asString,
                image = context.deserialize<MediaType>(jsonObject.get("image"), MediaType::class.java),
                prizeType = jsonObject.get("prize_type").asString,
                prizeData = if (jsonObject.get("prize_data") is JsonObject) {
                    jsonObject.get("prize_data").asJsonObject
                } else {
                    JsonObject()
                }
            )

        } else null
    }
}
