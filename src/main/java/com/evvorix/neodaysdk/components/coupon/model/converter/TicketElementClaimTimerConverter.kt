/*
 * Turns a JSON object into a TicketElementClaimTimer for Gson. The text colour is delegated to the
 * context as a ColorStyleMode, while the flag and the text are read directly.
 */
package com.evvorix.neodaysdk.components.coupon.model.converter

import jsonutils.getDeserialized
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementClaimTimer
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import java.lang.reflect.Type

class TicketElementClaimTimerConverter : JsonDeserializer<TicketElementClaimTimer?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TicketElementClaimTimer? {
        if (context == null) throw Exception("Unable to parse TicketElementClaimTimer. context is null.")
        // JSON null or an absent element yields null instead of an error, so an optional timer
        // stays unset in its parent.
        if (json is JsonNull || json == null) return null

        val jObj = json.asJsonObject
        // A null colour throws. Both showClaimTimer and claimTimerText must be present, since get
        // returns null for a missing key and the accessor then fails.
        return TicketElementClaimTimer(
            claimTimerTextColor = context.getDeserialized(
                jObj.get("claimTimerTextColor"),
                ColorStyleMode::class.java
            ) ?: throw Exception("Unable to parse TicketElementClaimTimer. claimTimerTextColor is null."),
            showClaimTimer = jObj.get("showClaimTimer").asBoolean,
            claimTimerText = jObj.get("claimTimerText").asString
        )
    }
}
