/*
 * Builds a CampaignVisualizationTemplate from the system_name string and the properties object of
 * a JSON object, reading both through the Gson deserialization context.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.stack.model.visualization.CampaignVisualizationTemplate
import java.lang.reflect.Type

public class CampaignVisualizationTemplateConverter :
    JsonDeserializer<CampaignVisualizationTemplate?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CampaignVisualizationTemplate? {
        // Returns null when either the element or the context is null. Any non-null element must
        // be a JSON object, or asJsonObject throws.
        if (json != null && context != null) {
            val obj = json.asJsonObject
            val systemName = context.deserialize<String>(
                obj["system_name"],
                kotlin.String::class.java
            )
            val properties = context.deserialize<JsonObject>(
                obj["properties"],
                JsonObject::class.java
            )
            return CampaignVisualizationTemplate(systemName, properties)
        }
        return null
    }
}
