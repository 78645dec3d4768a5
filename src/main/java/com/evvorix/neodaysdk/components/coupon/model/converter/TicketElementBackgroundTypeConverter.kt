/*
 * Picks the concrete background class for a JSON object from its "type" string and passes the
 * whole object back to the Gson context as that class. A type matching ANIMATION.value,
 * COLOR.value or IMAGE.value yields a TicketElementBackgroundAnimation,
 * TicketElementBackgroundColor or TicketElementBackgroundImage. Any other string yields null, as
 * does null or JSON-null input.
 */
package com.evvorix.neodaysdk.components.coupon.model.converter

import jsonutils.deserializeAs
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.background.TicketElementBackgroundAnimation
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.background.TicketElementBackgroundBase
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.background.TicketElementBackgroundColor
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.background.TicketElementBackgroundImage
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.background.TicketElementBackgroundType
import java.lang.reflect.Type

internal class TicketElementBackgroundTypeConverter: JsonDeserializer<TicketElementBackgroundBase> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TicketElementBackgroundBase? {
        if (context == null) {
            throw Exception("Unable to parse TicketDisplayExactCode. context is null.")
        }
        if (json == null || json is JsonNull) {
            return null
        }

        val obj: JsonObject = json.asJsonObject

        // A missing "type" key throws NullPointerException here and a JSON null throws
        // UnsupportedOperationException, so every background object must carry a type.
        val elementTypeString = obj["type"].asString

        // The comparison is exact string equality, so a value that differs only in letter case
        // falls through to null.
        return if (elementTypeString == TicketElementBackgroundType.ANIMATION.value) {
            // The unchanged json, type key included, is passed on. Asking for the concrete class
            // instead of TicketElementBackgroundBase lets the context choose the deserializer for
            // that class.
            context.deserializeAs(json, TicketElementBackgroundAnimation::class.java)
        } else if (elementTypeString == TicketElementBackgroundType.COLOR.value) {
            context.deserializeAs(json, TicketElementBackgroundColor::class.java)
        } else if (elementTypeString == TicketElementBackgroundType.IMAGE.value) {
            context.deserializeAs(json, TicketElementBackgroundImage::class.java)
        } else {
            // Not Supported background type
            null
        }
    }
}
