/*
 * Assembles a TierSetVisualization from three nested JSON objects: instruction styling, app layout
 * and warning styling. Each object is handed to the Gson context, so the shape of each is decided
 * by whatever adapter the same instance has for that type. This type is what TierSetConverter
 * receives under its visualisation key.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierSet

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierAppLayout
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierInstructionStyling
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierSetVisualization
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierWarningStyling
import java.lang.reflect.Type

class TierSetVisualizationConverter() : JsonDeserializer<TierSetVisualization> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TierSetVisualization? {
        if (context == null) throw Exception("Unable to parse TierItemRequirement. context is null")
        if (json == null || json is JsonNull) return null
        // Only a real JSON object passes. Any other non-null element makes asJsonObject throw
        // IllegalStateException.
        val obj = json.asJsonObject

        // The JSON key appLayout feeds tierAppLayout, while the other two keys match their
        // argument names. A missing key yields null for its argument.
        return TierSetVisualization(
                instructionStyling = context.deserialize<TierInstructionStyling>(obj.get("instructionStyling"), TierInstructionStyling::class.java),
                tierAppLayout = context.deserialize<TierAppLayout>(obj.get("appLayout"), TierAppLayout::class.java),
                warningStyling = context.deserialize<TierWarningStyling>(obj.get("warningStyling"), TierWarningStyling::class.java),
        )
    }
}
