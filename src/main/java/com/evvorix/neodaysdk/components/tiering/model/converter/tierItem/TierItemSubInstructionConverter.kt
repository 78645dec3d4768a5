/*
 * Turns a JSON object into a TierItemSubInstruction, the text, button flag and deeplink behind one
 * sub-instruction. The string, the boolean and the DeepLink are each read back through the Gson
 * context, so DeepLink parsing is left to whatever deserializer Gson holds for that type. A null
 * or JSON-null input gives null.
 */
package com.evvorix.neodaysdk.components.tiering.model.converter.tierItem

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.deeplink.model.DeepLink
import com.evvorix.neodaysdk.components.tiering.model.visualization.tierItem.TierItemSubInstruction
import java.lang.reflect.Type

class TierItemSubInstructionConverter: JsonDeserializer<TierItemSubInstruction?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) : TierItemSubInstruction? {
        if (context == null) {
            throw Exception("Unable to parse TierUserProgress. context is null")
        }

        if (json != null && json !is JsonNull) {
            val jsonObject = json.asJsonObject
            // The JSON keys here are snake_case and named differently from the properties:
            // instruction_text feeds instructionText and show_button feeds isButtonShown. Renaming
            // either side must keep this mapping in step.
            return TierItemSubInstruction(
                instructionText = context.deserialize(jsonObject.get("instruction_text"), String::class.java),
                isButtonShown = context.deserialize(jsonObject.get("show_button"), Boolean::class.java),
                deeplink = context.deserialize(jsonObject.get("deeplink"), DeepLink::class.java)
            )
        } else {
            return null
        }
    }
}
