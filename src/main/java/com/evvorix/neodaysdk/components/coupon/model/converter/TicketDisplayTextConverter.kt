/*
 * Turns a JSON object into a TicketDisplayText from the same two string keys that
 * TicketDisplayStringCodeConverter reads, title and description, without using the context.
 */
package com.evvorix.neodaysdk.components.coupon.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.TicketDisplayText
import java.lang.reflect.Type

internal class TicketDisplayTextConverter: JsonDeserializer<TicketDisplayText> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TicketDisplayText? {
        if (context == null) {
            throw Exception("Unable to parse TicketDisplayText. context is null.")
        }
        if (json == null || json is JsonNull) {
            return null
        }

        val obj: JsonObject = json.asJsonObject

        // Neither key is optional: a missing key fails with NullPointerException and a JSON null
        // fails with UnsupportedOperationException. Any other primitive is accepted as its text.
        val title: String = obj["title"].asString
        val description: String = obj["description"].asString

        return TicketDisplayText(
            title = title,
            description = description
        )
    }
}
