/*
 * Turns a JSON object into a CampaignVisualizationPaginationType by passing its system_name and
 * properties members to the Gson deserialization context. A null element or a null context yields
 * null.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.stack.model.visualization.CampaignVisualizationPaginationType
import java.lang.reflect.Type

public class CampaignVisualizationPaginationTypeConverter :
    JsonDeserializer<CampaignVisualizationPaginationType?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CampaignVisualizationPaginationType? {
        // Only these two nulls give a null result. A JsonNull element passes this test and then
        // fails at asJsonObject, which throws for anything that is not an object.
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
            return CampaignVisualizationPaginationType(systemName, properties)
        }
        return null
    }
}
