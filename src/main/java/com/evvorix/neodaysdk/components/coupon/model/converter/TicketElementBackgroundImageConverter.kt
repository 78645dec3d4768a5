/*
 * Builds a TicketElementBackgroundImage from a JSON object whose single required field, image, is
 * deserialized through the Gson context as a MediaType. Null or JSON-null input returns null; a
 * null image throws a plain Exception.
 */
package com.evvorix.neodaysdk.components.coupon.model.converter

import jsonutils.deserializeAs
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.background.TicketElementBackgroundImage
import com.evvorix.neodaysdk.components.stdlib2.MediaType
import java.lang.reflect.Type

internal class TicketElementBackgroundImageConverter: JsonDeserializer<TicketElementBackgroundImage> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TicketElementBackgroundImage? {
        // The context is checked before the input, so a null context throws even for null JSON.
        if (context == null) {
            throw Exception("Unable to parse TicketElementBackgroundImage. context is null.")
        }
        if (json == null || json is JsonNull) {
            return null
        }

        val obj: JsonObject = json.asJsonObject

        // Other keys, such as the "type" read by TicketElementBackgroundTypeConverter, are
        // ignored.
        val image: MediaType? = context.deserializeAs(obj["image"], MediaType::class.java)
        if (image == null) {
            throw Exception("Unable to parse TicketElementBackgroundImage. image is null.")
        }

        return TicketElementBackgroundImage(
            image = image
        )
    }
}
