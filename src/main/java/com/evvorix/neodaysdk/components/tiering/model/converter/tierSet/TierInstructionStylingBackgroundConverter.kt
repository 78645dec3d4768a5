/*
 * Reads a TierInstructionStylingBackground from a JSON object. It holds three ColorStyleMode
 * values: the icon background, the icon and the instruction text color. Each value goes through
 * the Gson context. Unlike most converters here, it returns the if-expression directly, with null
 * for a null or JSON-null input.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierSet

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierSet.TierInstructionStylingBackground
import java.lang.reflect.Type

class TierInstructionStylingBackgroundConverter : JsonDeserializer<TierInstructionStylingBackground?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TierInstructionStylingBackground? {
        if (context == null) {
            throw Exception("Unable to parse TierUserProgress. context is null")
        }
        // A present element that is not an object, such as a bare string, fails in asJsonObject
        // with an IllegalStateException instead of returning null.
        return if (json != null && json !is JsonNull) {
            val jsonObject = json.asJsonObject
            TierInstructionStylingBackground(
                iconBackgroundColor = context.deserialize(jsonObject.get("iconBackgroundColor"), ColorStyleMode::class.java),
                iconColor = context.deserialize(jsonObject.get("iconColor"), ColorStyleMode::class.java),
                instructionTextColor = context.deserialize(jsonObject.get("instructionTextColor"), ColorStyleMode::class.java)
            )
        } else {
            null
        }
    }
}
