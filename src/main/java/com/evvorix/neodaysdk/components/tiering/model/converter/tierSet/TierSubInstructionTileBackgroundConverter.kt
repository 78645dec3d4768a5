/*
 * Builds the background of a sub-instruction tile from a JSON object. The colour is parsed by the
 * Gson context, but the radius is read straight from the JSON tree.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierSet

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierSubInstructionTileBackground
import java.lang.reflect.Type

class TierSubInstructionTileBackgroundConverter() : JsonDeserializer<TierSubInstructionTileBackground> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TierSubInstructionTileBackground? {
        // This converter signals a missing context with NullPointerException, not the plain
        // Exception used by the other converters in this package.
        if(context == null) {
            throw NullPointerException("context is null.")
        }
        if(json == null || json is JsonNull) {
            return null
        }

        val obj = json.asJsonObject

        // Because the radius bypasses the context, an absent key makes asInt throw
        // NullPointerException and a JSON null throws UnsupportedOperationException. A fractional
        // number such as 8.5 is truncated to 8, and a string such as "8" is parsed to 8.
        return TierSubInstructionTileBackground(
            backgroundColor        = context.deserialize<ColorStyleMode>(obj.get("backgroundColor"), ColorStyleMode::class.java),
            backgroundBorderRadius = obj.get("backgroundBorderRadius").asInt,
        )
    }
}
