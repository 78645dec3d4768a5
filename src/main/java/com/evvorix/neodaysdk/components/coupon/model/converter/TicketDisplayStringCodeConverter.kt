/*
 * Turns a JSON object into a TicketDisplayStringCode from two plain string fields, title and
 * description, read directly without the context.
 */
package com.evvorix.neodaysdk.components.coupon.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.TicketDisplayStringCode
import java.lang.reflect.Type

internal class TicketDisplayStringCodeConverter: JsonDeserializer<TicketDisplayStringCode> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TicketDisplayStringCode? {
        if (context == null) {
            throw Exception("Unable to parse TicketDisplayStringCode. context is null.")
        }
        if (json == null || json is JsonNull) {
            return null
        }

        val obj: JsonObject = json.asJsonObject

        // A missing key throws NullPointerException on asString, and a JSON null throws
        // UnsupportedOperationException. Numbers or booleans come back as their text, so no check
        // on the value happens here.
        val title: String = obj["title"].asString
        val description: String = obj["description"].asString

        return TicketDisplayStringCode(
            title = title,
            description = description
        )
    }
}
