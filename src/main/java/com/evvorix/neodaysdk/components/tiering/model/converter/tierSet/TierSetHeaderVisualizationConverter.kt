/*
 * Maps a JSON object with two colour keys into a TierSetHeaderVisualization. Each colour is handed
 * to the Gson context, which parses it with the instance's ColorStyleMode adapter.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierSet

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierSetHeaderVisualization
import java.lang.reflect.Type

class TierSetHeaderVisualizationConverter() : JsonDeserializer<TierSetHeaderVisualization> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TierSetHeaderVisualization? {
        if (context == null) throw Exception("Unable to parse TierSetHeaderVisualization. context is null")
        if (json == null || json is JsonNull) return null
        val obj = json.asJsonObject

        // A missing colour key yields null for that argument, because obj.get returns null and the
        // context passes the null through.
        return TierSetHeaderVisualization(
            buttonsBackgroundColor = context.deserialize<ColorStyleMode>(obj.get("buttonsBackgroundColor"), ColorStyleMode::class.java),
            buttonsIconColor = context.deserialize<ColorStyleMode>(obj.get("buttonsIconColor"), ColorStyleMode::class.java)
        )
    }
}
