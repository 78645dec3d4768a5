/*
 * Builds a TicketDisplayBarCode from an object that must carry a non-null "title". Null or
 * JSON-null input returns null, and a null context throws.
 */
package com.evvorix.neodaysdk.components.coupon.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.TicketDisplayBarCode
import java.lang.reflect.Type

class TicketDisplayBarCodeConverter : JsonDeserializer<TicketDisplayBarCode> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TicketDisplayBarCode? {
        if (context == null) {
            throw Exception("Unable to parse TicketDisplayBarCode. context is null.")
        }
        if (json != null && json !is JsonNull) {
            val obj = json.asJsonObject
            // asString converts any primitive, so a numeric title such as 42 is accepted and read
            // as "42".
            return TicketDisplayBarCode(
                title = obj["title"].asString
            )
        } else {
            return null
        }
    }
}
