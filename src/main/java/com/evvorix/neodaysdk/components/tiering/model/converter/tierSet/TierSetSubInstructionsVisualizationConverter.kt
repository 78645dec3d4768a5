/*
 * Converts a JSON object into the background styling of the sub-instructions block: one colour,
 * parsed by the Gson context, and one border radius.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierSet

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierSetSubInstructionsVisualization
import java.lang.reflect.Type

class TierSetSubInstructionsVisualizationConverter() : JsonDeserializer<TierSetSubInstructionsVisualization> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TierSetSubInstructionsVisualization? {
        if (context == null) throw Exception("Unable to parse TierItemRequirement. context is null")
        if (json == null || json is JsonNull) return null
        val obj = json.asJsonObject

        // Here backgroundBorderRadius is read as Int, not Float as in the benefits converter. A
        // fractional value such as 8.5 makes Gson's int adapter fail with JsonSyntaxException.
        return TierSetSubInstructionsVisualization(
                backgroundColor = context.deserialize<ColorStyleMode>(obj.get("backgroundColor"), ColorStyleMode::class.java),
                backgroundBorderRadius = context.deserialize<Int>(obj.get("backgroundBorderRadius"), Int::class.java),
        )
    }
}
