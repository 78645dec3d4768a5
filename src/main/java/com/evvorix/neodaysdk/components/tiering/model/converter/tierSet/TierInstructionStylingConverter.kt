/*
 * Builds the complete instruction styling from a JSON object. It combines modal styling, the
 * instruction tile background, the instruction colors, the sub-instruction tile background and the
 * sub-instruction styling. Each part is handed back to the Gson context under its own type. That
 * lets Gson's deserializers for TierInstructionTileBackground and
 * TierInstructionStylingBackground, such as the converters for them in this package, handle those
 * parts. A null or JSON-null input gives null.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierSet

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierInstructionStyling
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierInstructionStylingBackground
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierInstructionTileBackground
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierModalBackgroundVisualization
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierSetSubInstructionsVisualization
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierSubInstructionStyling
import java.lang.reflect.Type

class TierInstructionStylingConverter: JsonDeserializer<TierInstructionStyling?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) : TierInstructionStyling? {
        if (context == null) {
            throw Exception("Unable to parse TierUserProgress. context is null")
        }

        if (json != null && json !is JsonNull) {
            val jsonObject = json.asJsonObject
            // Some keys do not share a name with their type. instructionStyling is read as
            // TierInstructionStylingBackground, modalStyling as TierModalBackgroundVisualization
            // and subInstructionTileBackground as TierSetSubInstructionsVisualization. Changing a
            // type here changes which deserializer the context picks.
            return TierInstructionStyling(
                modalStyling = context.deserialize(jsonObject.get("modalStyling"), TierModalBackgroundVisualization::class.java),
                instructionTileBackground = context.deserialize(jsonObject.get("instructionTileBackground"), TierInstructionTileBackground::class.java),
                instructionStyling = context.deserialize(jsonObject.get("instructionStyling"), TierInstructionStylingBackground::class.java),
                subInstructionTileBackground = context.deserialize(jsonObject.get("subInstructionTileBackground"), TierSetSubInstructionsVisualization::class.java),
                subInstructionStyling = context.deserialize(jsonObject.get("subInstructionStyling"), TierSubInstructionStyling::class.java)
            )
        } else {
            return null
        }
    }
}
