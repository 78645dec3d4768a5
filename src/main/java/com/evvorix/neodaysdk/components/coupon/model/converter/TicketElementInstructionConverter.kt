/*
 * Turns a JSON object into a TicketElementInstruction for Gson. The flag and text are read
 * directly, and both colours are handed to the context as ColorStyleMode values.
 */
package com.evvorix.neodaysdk.components.coupon.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementInstruction
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import java.lang.reflect.Type

class TicketElementInstructionConverter : JsonDeserializer<TicketElementInstruction?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TicketElementInstruction? {
        if (context == null) throw Exception("Unable to parse TicketElementInstruction. context is null.")
        if (json is JsonNull || json == null) return null

        // asJsonObject throws when the element is an array or a primitive, so only an object gets
        // past this point.
        val jObj = json.asJsonObject
        // Unlike the colour fields in the other element converters, these two colours are not
        // checked for null, so any null result goes straight to the constructor.
        return TicketElementInstruction(
            showInstructionText = jObj.get("showInstructionText").asBoolean,
            instructionText = jObj.get("instructionText").asString,
            instructionTextBackgroundColor = context.deserialize(
                jObj.get("instructionTextBackgroundColor"),
                ColorStyleMode::class.java
            ),
            instructionTextTextColor = context.deserialize(
                jObj.get("instructionTextTextColor"),
                ColorStyleMode::class.java
            ),
        )
    }
}
