/*
 * Turns a JSON object into a TicketElementLogo for Gson, delegating the image to the context as a
 * MediaType and reading the show flag directly.
 */
package com.evvorix.neodaysdk.components.coupon.model.converter

import jsonutils.getDeserialized
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementLogo
import com.evvorix.neodaysdk.components.stdlib2.MediaType
import java.lang.reflect.Type

class TicketElementLogoConverter : JsonDeserializer<TicketElementLogo?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TicketElementLogo? {
        if (context == null) throw Exception("Unable to parse TicketElementLogo. context is null.")
        if (json is JsonNull || json == null) return null

        val jObj = json.asJsonObject
        // The image is required: a null result throws with a message naming logoImage. A missing
        // showLogo key fails on asBoolean.
        return TicketElementLogo(
            logoImage = context.getDeserialized(
                jObj.get("logoImage"),
                MediaType::class.java
            ) ?: throw Exception("Unable to parse TicketElementLogo. logoImage is null."),
            showLogo = jObj.get("showLogo").asBoolean
        )
    }
}
