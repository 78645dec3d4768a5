/*
 * Turns a JSON object into a TicketElementTitle for Gson. The text colour goes through the context
 * as a ColorStyleMode, and the flag and title text are read straight from the object.
 */
package com.evvorix.neodaysdk.components.coupon.model.converter

import jsonutils.getDeserialized
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementTitle
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import java.lang.reflect.Type

class TicketElementTitleConverter : JsonDeserializer<TicketElementTitle?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TicketElementTitle? {
        if (context == null) throw Exception("Unable to parse TicketElementTitle. context is null.")
        if (json is JsonNull || json == null) return null

        val jObj = json.asJsonObject
        // These fields are required. A null colour throws, and a missing showTitle or title key
        // makes get return null, so the accessor call fails.
        return TicketElementTitle(
            titleTextColor = context.getDeserialized(
                jObj.get("titleTextColor"),
                ColorStyleMode::class.java
            ) ?: throw Exception("Unable to parse TicketElementTitle. titleTextColor is null."),
            showTitle = jObj.get("showTitle").asBoolean,
            title = jObj.get("title").asString
        )
    }
}
