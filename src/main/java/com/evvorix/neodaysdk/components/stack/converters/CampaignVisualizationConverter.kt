/*
 * Builds a CampaignVisualization from JSON: the template, pagination type and app layout go
 * through Gson's context, while counters are parsed element by element into a list that never
 * contains nulls.
 */
package com.evvorix.neodaysdk.components.stack.converters

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.stack.model.CampaignCounter
import com.evvorix.neodaysdk.components.stack.model.visualization.CampaignVisualization
import com.evvorix.neodaysdk.components.stack.model.visualization.CampaignVisualizationAppLayout
import com.evvorix.neodaysdk.components.stack.model.visualization.CampaignVisualizationPaginationType
import com.evvorix.neodaysdk.components.stack.model.visualization.CampaignVisualizationTemplate
import java.lang.reflect.Type

class CampaignVisualizationConverter : JsonDeserializer<CampaignVisualization> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CampaignVisualization? {
        if (json == null || context == null) return null
        // A JSON null element passes the null check above and then throws at this cast.
        json as JsonObject

        // counters falls back to an empty list when the key is absent, holds JSON null, or is not
        // an array, such as an object.
        val counters = if (json.has("counters")) {
            val countersField = json["counters"]
            if (countersField !is JsonNull && countersField is JsonArray) {
                val intermediate = mutableListOf<CampaignCounter?>()
                for (it in countersField.asJsonArray) {
                    // A counter that the context turns into null, such as a JSON null entry, is
                    // kept for now and removed by filterNotNull below, so [c1, null, c2] becomes a
                    // two-item list.
                    intermediate.add(
                        context.deserialize(it, CampaignCounter::class.java)
                    )
                }
                intermediate
            } else emptyList()
        } else {
            emptyList<CampaignCounter?>()
        }
        // The snake_case keys pagination_type and app_layout are read as written, and absent keys
        // give null from the context.
        return CampaignVisualization(
            template = context.deserialize(
                json["template"],
                CampaignVisualizationTemplate::class.java
            ),
            paginationType = context.deserialize(
                json["pagination_type"],
                CampaignVisualizationPaginationType::class.java
            ),
            appLayout = context.deserialize(
                json["app_layout"],
                CampaignVisualizationAppLayout::class.java
            ),
            counters = counters.filterNotNull()
        )
    }
}
