/*
 * Builds a CampaignVisualizationAppLayout from JSON, reading the snake_case system_name and
 * leaving properties as an unparsed JsonObject.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.stack.model.visualization.CampaignVisualizationAppLayout
import java.lang.reflect.Type

class CampaignVisualizationAppLayoutConverter: JsonDeserializer<CampaignVisualizationAppLayout> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CampaignVisualizationAppLayout? {
        // A null element or context yields null, but a JSON null element throws at the cast below.
        if (json == null || context == null) return null
        json as JsonObject
        // Both fields come back null when their key is absent.
        return CampaignVisualizationAppLayout(
            systemName = context.deserialize(json["system_name"], String::class.java),
            properties = context.deserialize(json["properties"], JsonObject::class.java)
        )
    }
}
