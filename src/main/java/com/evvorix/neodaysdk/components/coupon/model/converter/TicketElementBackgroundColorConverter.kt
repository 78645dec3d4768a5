/*
 * Builds a TicketElementBackgroundColor from a JSON object with one required field,
 * backgroundColor, a ColorStyleMode deserialized through the Gson context. Null or JSON-null input
 * returns null; a present object whose color comes back null throws a plain Exception.
 */
package com.evvorix.neodaysdk.components.coupon.model.converter

import jsonutils.deserializeAs
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.background.TicketElementBackgroundColor
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import java.lang.reflect.Type

internal class TicketElementBackgroundColorConverter: JsonDeserializer<TicketElementBackgroundColor> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TicketElementBackgroundColor? {
        if (context == null) {
            throw Exception("Unable to parse TicketElementBackgroundColor. context is null.")
        }
        if (json == null || json is JsonNull) {
            return null
        }

        // Gson throws IllegalStateException if the element is not an object.
        val obj: JsonObject = json.asJsonObject

        // Only backgroundColor is read; the "type" key that TicketElementBackgroundTypeConverter
        // uses to pick this class is left alone.
        val backgroundColor: ColorStyleMode? = context.deserializeAs(obj["backgroundColor"], ColorStyleMode::class.java)
        if (backgroundColor == null) {
            throw Exception("Unable to parse TicketElementBackgroundColor. backgroundColor is null.")
        }

        return TicketElementBackgroundColor(
            backgroundColor = backgroundColor
        )
    }
}
