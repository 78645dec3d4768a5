/*
 * Produces the pagination dot styling of a tier set: a background colour plus the colours of the
 * active and inactive dots. All three are parsed as ColorStyleMode by the Gson context.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierSet

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierSetPaginationVisualization
import java.lang.reflect.Type

class TierSetPaginationVisualizationConverter() : JsonDeserializer<TierSetPaginationVisualization> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TierSetPaginationVisualization? {
        if (context == null) throw Exception("Unable to parse TierItemRequirement. context is null")
        if (json == null || json is JsonNull) return null
        // A JSON null has already returned null above, so only non-null elements reach this cast.
        // It throws IllegalStateException for arrays and primitives.
        val obj = json.asJsonObject

        // Keys match argument names one to one. An absent key gives null rather than an error.
        return TierSetPaginationVisualization(
                backgroundColor = context.deserialize<ColorStyleMode>(obj.get("backgroundColor"), ColorStyleMode::class.java),
                activeDotColor =  context.deserialize<ColorStyleMode>(obj.get("activeDotColor"), ColorStyleMode::class.java),
                inactiveDotColor =  context.deserialize<ColorStyleMode>(obj.get("inactiveDotColor"), ColorStyleMode::class.java),
        )
    }
}
