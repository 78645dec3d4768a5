/*
 * Reads the gamification_type string from a JSON object into a GamificationType.
 * GamificationGetResultsConverter calls on it only when the gamification field is an object.
 */
package com.evvorix.neodaysdk.components.gamification.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.evvorix.neodaysdk.components.gamification.models.GamificationType

import java.lang.reflect.Type

internal class GamificationTypeConverter: JsonDeserializer<GamificationType> {

    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): GamificationType? {
        return if (element != null && context != null) {
            val jsonObject = element.asJsonObject
            // The key must be present and hold a primitive for asString to succeed.
            GamificationType(
                type = jsonObject["gamification_type"].asString
            )
        } else null
    }
}
