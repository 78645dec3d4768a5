/*
 * Builds a TicketElementBackgroundAnimation from a JSON object holding two ColorStyleMode values,
 * animationColorA and animationColorB, each deserialized through the Gson context. Both are
 * required. A is read and checked before B, so when both are missing the exception names A. Null
 * or JSON-null input gives null instead.
 */
package com.evvorix.neodaysdk.components.coupon.model.converter

import jsonutils.deserializeAs
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.background.TicketElementBackgroundAnimation
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import java.lang.reflect.Type

internal class TicketElementBackgroundAnimationConverter: JsonDeserializer<TicketElementBackgroundAnimation> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TicketElementBackgroundAnimation? {
        // A null context throws before the input is checked, since both colors need it.
        if (context == null) {
            throw Exception("Unable to parse TicketElementBackgroundAnimation. context is null.")
        }
        if (json == null || json is JsonNull) {
            return null
        }

        val obj: JsonObject = json.asJsonObject

        // Only the two color keys are read; any other key, including the "type" that
        // TicketElementBackgroundTypeConverter dispatches on, is ignored here.
        val animationColorA: ColorStyleMode? = context.deserializeAs(obj["animationColorA"], ColorStyleMode::class.java)
        if (animationColorA == null) {
            throw Exception("Unable to parse TicketElementBackgroundAnimation. animationColorA is null.")
        }

        val animationColorB: ColorStyleMode? = context.deserializeAs(obj["animationColorB"], ColorStyleMode::class.java)
        if (animationColorB == null) {
            throw Exception("Unable to parse TicketElementBackgroundAnimation. animationColorB is null.")
        }

        return TicketElementBackgroundAnimation(
            animationColorA = animationColorA,
            animationColorB = animationColorB
        )
    }
}
