/*
 * Turns a JSON object into a TicketElementBarcodeString for Gson. The text colour is passed back
 * through the deserialization context as a ColorStyleMode, and the show flag is read straight from
 * the object.
 */
package com.evvorix.neodaysdk.components.coupon.model.converter

import jsonutils.getDeserialized
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementBarcodeString
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import java.lang.reflect.Type

class TicketElementBarcodeStringConverter : JsonDeserializer<TicketElementBarcodeString?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TicketElementBarcodeString? {
        // The context is checked before the input, so a missing context fails even when the JSON
        // itself is null.
        if (context == null) throw Exception("Unable to parse TicketElementBarcodeString. context is null.")
        if (json is JsonNull || json == null) return null

        val jObj = json.asJsonObject
        // A colour that comes back null throws here. If the showBarcodeString key is missing, get
        // returns null and the asBoolean call fails.
        return TicketElementBarcodeString(
            barcodeStringTextColor = context.getDeserialized(
                jObj.get("barcodeStringTextColor"),
                ColorStyleMode::class.java
            ) ?: throw Exception("Unable to parse TicketElementBarcodeString. barcodeStringTextColor is null."),
            showBarcodeString = jObj.get("showBarcodeString").asBoolean
        )
    }
}
