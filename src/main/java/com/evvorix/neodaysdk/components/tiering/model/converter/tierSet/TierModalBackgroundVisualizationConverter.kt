/*
 * Turns one JSON object into a TierModalBackgroundVisualization when Gson calls deserialize. Each
 * of the five keys has the same name as its constructor argument. Every value goes back through
 * Gson's context, so the four colours are parsed by whatever adapter the same Gson instance has
 * for ColorStyleMode.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierSet

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierModalBackgroundVisualization
import java.lang.reflect.Type

class TierModalBackgroundVisualizationConverter() : JsonDeserializer<TierModalBackgroundVisualization> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TierModalBackgroundVisualization? {
        // Every nested value is read through the context, so a missing context stops parsing with
        // a plain Exception before any key is read.
        if (context == null) throw Exception("Unable to parse TierSetUserProgress. context is null")
        if (json == null || json is JsonNull) return null
        // asJsonObject throws IllegalStateException when the element is a primitive or an array
        // rather than an object.
        val obj = json.asJsonObject

        // A missing key makes obj.get return null, and the context then yields null for that
        // argument instead of throwing.
        return TierModalBackgroundVisualization(
            backgroundColor = context.deserialize<ColorStyleMode>(obj.get("backgroundColor"), ColorStyleMode::class.java),
            modalHeadingText = context.deserialize<String>(obj.get("modalHeadingText"), String::class.java),
            modalHeadingTextColor = context.deserialize<ColorStyleMode>(obj.get("modalHeadingTextColor"), ColorStyleMode::class.java),
            closeButtonBackgroundColor = context.deserialize<ColorStyleMode>(obj.get("closeButtonBackgroundColor"), ColorStyleMode::class.java),
            closeButtonIconColor = context.deserialize<ColorStyleMode>(obj.get("closeButtonIconColor"), ColorStyleMode::class.java)
        )
    }
}
