/*
 * Reads the three text keys of a ticket display button (buttonText, confirmationTitle and
 * confirmationDescription) into a TicketDisplayButton. Null or JSON-null input yields null.
 */
package com.evvorix.neodaysdk.components.coupon.model.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.TicketDisplayButton
import java.lang.reflect.Type

class TicketDisplayButtonConverter : JsonDeserializer<TicketDisplayButton> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TicketDisplayButton? {
        if (context == null) {
            throw Exception("Unable to parse CouponSlipModel. context is null.")
        }
        if (json != null && json !is JsonNull) {
            val obj = json.asJsonObject
            // Every key must be present with a non-null value. An absent key gives a null lookup
            // and the string read throws, so a partly filled object fails as a whole.
            return TicketDisplayButton(
                buttonText = obj["buttonText"].asString,
                confirmationTitle = obj["confirmationTitle"].asString,
                confirmationDescription = obj["confirmationDescription"].asString
            )
        } else {
            return null
        }
    }
}
