/*
 * Builds a TicketDisplayDateText from an object carrying a "title", a "description" and a
 * "showExpirationDate" flag. Null or JSON-null input returns null, and a null context throws.
 */
package com.evvorix.neodaysdk.components.coupon.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.TicketDisplayDateText
import java.lang.reflect.Type

class TicketDisplayDateTextConverter : JsonDeserializer<TicketDisplayDateText> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TicketDisplayDateText? {
        if (context == null) {
            throw Exception("Unable to parse TicketDisplayDateText. context is null.")
        }
        if (json != null && json !is JsonNull) {
            val obj = json.asJsonObject
            // The flag follows Gson's boolean reading: true or "TRUE" give true, while any other
            // string, and a number such as 1, gives false.
            return TicketDisplayDateText(
                title = obj["title"].asString,
                description = obj["description"].asString,
                showExpirationDate = obj["showExpirationDate"].asBoolean
            )
        } else {
            return null
        }
    }
}
