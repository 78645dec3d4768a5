/*
 * Decodes one gamification result. The prize object goes back through Gson to
 * GamificationPrizeConverter, and created is parsed into a DateTime by a DateTimeTypeConverter. A
 * null element or null context yields null.
 */
package com.evvorix.neodaysdk.components.gamification.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.gamification.models.GamificationPrize
import com.evvorix.neodaysdk.components.gamification.models.GamificationResult
import com.evvorix.neodaysdk.components.networking.converter.DateTimeTypeConverter

import java.lang.reflect.Type

internal class GamificationResultConverter: JsonDeserializer<GamificationResult> {

    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): GamificationResult? {
        return if (element != null && context != null) {
            val jsonObject = element.asJsonObject
            val prizeObject = jsonObject.get("prize").asJsonObject
            // A created value that parses to null throws here. GamificationGetResultsConverter
            // catches the exception and drops every result in the list, not just this one.
            val dateCreated = DateTimeTypeConverter().deserialize(jsonObject.get("created"), null, context) ?: throw Exception("Unable to parse `created` field.")
            GamificationResult(
                id = jsonObject.get("id").asString,
                prize = context.deserialize<GamificationPrize>(prizeObject, GamificationPrize::class.java),
                dateCreated = dateCreated
            )
        } else null
    }
}
