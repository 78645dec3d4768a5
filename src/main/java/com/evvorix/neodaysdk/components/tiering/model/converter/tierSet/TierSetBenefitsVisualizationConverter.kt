/*
 * Parses the benefits panel styling of a tier set from one JSON object. Colours, two radii and the
 * heading text are each read through the Gson context, so nested colours reuse the ColorStyleMode
 * adapter of the same instance.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierSet

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierSetBenefitsVisualization
import java.lang.reflect.Type

class TierSetBenefitsVisualizationConverter() : JsonDeserializer<TierSetBenefitsVisualization> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TierSetBenefitsVisualization? {
        if (context == null) throw Exception("Unable to parse TierSetBenefitsVisualization. context is null")
        if (json == null || json is JsonNull) return null
        // A non-object element such as an array fails here with IllegalStateException.
        val obj = json.asJsonObject

        // Both radii are read as Float, so whole and fractional JSON numbers such as 12 or 12.5
        // are accepted. Any absent key passes null for its argument.
        return TierSetBenefitsVisualization(
            backgroundColor = context.deserialize<ColorStyleMode>(obj.get("backgroundColor"), ColorStyleMode::class.java),
            backgroundBorderRadius = context.deserialize<Float>(obj.get("backgroundBorderRadius"), Float::class.java),

            headingText              = context.deserialize<String>(obj.get("headingText"), String::class.java),
            textColor                = context.deserialize<ColorStyleMode>(obj.get("textColor"), ColorStyleMode::class.java),
            tierStatusBadgeColor     = context.deserialize<ColorStyleMode>(obj.get("tierStatusBadgeColor"), ColorStyleMode::class.java),
            badgeBorderRadius        = context.deserialize<Float>(obj.get("badgeBorderRadius"), Float::class.java),
        )
    }
}
