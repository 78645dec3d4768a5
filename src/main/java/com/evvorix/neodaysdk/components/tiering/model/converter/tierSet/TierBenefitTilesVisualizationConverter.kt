/*
 * Reads the styling of benefit tiles from a JSON object: a background color, a border radius and a
 * text color. The two colors go through the Gson context as ColorStyleMode. Null or JSON-null
 * input returns null.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierSet

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierBenefitTilesVisualization
import java.lang.reflect.Type

class TierBenefitTilesVisualizationConverter: JsonDeserializer<TierBenefitTilesVisualization?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) : TierBenefitTilesVisualization? {
        if (context == null) {
            throw Exception("Unable to parse TierUserProgress. context is null")
        }

        if (json != null && json !is JsonNull) {
            val jsonObject = json.asJsonObject
            // tileBorderRadius is read as a Float, so a value such as 12.5 keeps its fraction
            // here. The radii in the other converters of this package are read as Int.
            return TierBenefitTilesVisualization(
                tileBackgroundColor = context.deserialize(jsonObject.get("tileBackgroundColor"), ColorStyleMode::class.java),
                tileBorderRadius = context.deserialize(jsonObject.get("tileBorderRadius"), Float::class.java),
                tileTextColor = context.deserialize(jsonObject.get("tileTextColor"), ColorStyleMode::class.java)
            )
        } else {
            return null
        }
    }
}
