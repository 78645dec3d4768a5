/*
 * Reads a TierInstructionTileBackground from a JSON object: a ColorStyleMode background color and
 * an Int border radius, both parsed through the Gson context. Null or JSON-null input returns
 * null. A non-object element makes asJsonObject throw.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierSet

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierInstructionTileBackground
import java.lang.reflect.Type

class TierInstructionTileBackgroundConverter : JsonDeserializer<TierInstructionTileBackground?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TierInstructionTileBackground? {
        if (context == null) {
            throw Exception("Unable to parse TierSetUserProgress. context is null")
        }
        return if (json != null && json !is JsonNull) {
            val jsonObject = json.asJsonObject
            // borderRadius is read as Int, so a whole value such as 8 comes across unchanged. This
            // differs from the tile radius in TierBenefitTilesVisualizationConverter, which is
            // read as Float.
            TierInstructionTileBackground(
                backgroundColor = context.deserialize(jsonObject.get("backgroundColor"), ColorStyleMode::class.java),
                borderRadius = context.deserialize(
                    jsonObject.get("borderRadius"),
                    Int::class.java
                )
            )
        } else {
            null
        }
    }
}
