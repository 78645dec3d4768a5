/*
 * Reads the three colours of sub-instruction styling from a JSON object: the text, the icon
 * background and the icon. Each one goes through the Gson context and so is parsed by the
 * instance's ColorStyleMode adapter.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierSet

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierSubInstructionStyling
import java.lang.reflect.Type

class TierSubInstructionStylingConverter() : JsonDeserializer<TierSubInstructionStyling> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TierSubInstructionStyling? {
        if (context == null) throw Exception("Unable to parse TierItemRequirement. context is null")
        if (json == null || json is JsonNull) return null
        // A non-object element fails here with IllegalStateException.
        val obj = json.asJsonObject

        // Keys are taken under the same names as the arguments. An absent key passes null instead
        // of throwing.
        return TierSubInstructionStyling(
                subInstructionTextColor = context.deserialize<ColorStyleMode>(obj.get("subInstructionTextColor"), ColorStyleMode::class.java),
                iconBackgroundColor =  context.deserialize<ColorStyleMode>(obj.get("iconBackgroundColor"), ColorStyleMode::class.java),
                iconColor =  context.deserialize<ColorStyleMode>(obj.get("iconColor"), ColorStyleMode::class.java),
        )
    }
}
