/*
 * Builds a TicketDisplayExactCode from one JSON object, deserializing each sub-object through the
 * Gson context and rejecting any null result. All six fields are required. They are read in this
 * order: instructionText, background, logo, title, exactCodeColor, claimTimer. The first one that
 * comes back null throws a plain Exception before later fields are touched. Unlike the EAN13 and
 * QR displays, it carries no barcodeString and adds exactCodeColor, a ColorStyleMode.
 */
package com.evvorix.neodaysdk.components.coupon.model.converter

import jsonutils.deserializeAs
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.TicketDisplayExactCode
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementClaimTimer
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementInstruction
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementLogo
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementTitle
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.background.TicketElementBackgroundBase
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import java.lang.reflect.Type

internal class TicketDisplayExactCodeConverter: JsonDeserializer<TicketDisplayExactCode> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TicketDisplayExactCode? {
        // The context is tested before the input, so a null context throws even for null JSON; the
        // nested reads below depend on it.
        if (context == null) {
            throw Exception("Unable to parse TicketDisplayExactCode. context is null.")
        }
        // A missing or JSON-null display returns null; only an object with a required field that
        // comes back null throws.
        if (json == null || json is JsonNull) {
            return null
        }

        // Gson throws IllegalStateException here when the element is not a JSON object.
        val obj: JsonObject = json.asJsonObject

        val instructionText: TicketElementInstruction? = context.deserializeAs(obj["instructionText"], TicketElementInstruction::class.java)
        if (instructionText == null) {
            throw Exception("Unable to parse TicketDisplayExactCode. instructionText is null.")
        }

        val background: TicketElementBackgroundBase? = context.deserializeAs(obj["background"], TicketElementBackgroundBase::class.java)
        if (background == null) {
            throw Exception("Unable to parse TicketDisplayExactCode. background is null.")
        }

        // Here logo is required, whereas TicketDisplayEAN13CodeConverter lets it be null.
        val logo: TicketElementLogo? = context.deserializeAs(obj["logo"], TicketElementLogo::class.java)
        if (logo == null) {
            throw Exception("Unable to parse TicketDisplayExactCode. logo is null.")
        }

        val title: TicketElementTitle? = context.deserializeAs(obj["title"], TicketElementTitle::class.java)
        if (title == null) {
            throw Exception("Unable to parse TicketDisplayExactCode. title is null.")
        }

        // exactCodeColor is deserialized as ColorStyleMode, the same type the background
        // converters use for their colors; a null result aborts the parse.
        val exactCodeColor: ColorStyleMode? = context.deserializeAs(obj["exactCodeColor"], ColorStyleMode::class.java)
        if (exactCodeColor == null) {
            throw Exception("Unable to parse TicketDisplayExactCode. exactCodeColor is null.")
        }

        val claimTimer: TicketElementClaimTimer? = context.deserializeAs(obj["claimTimer"], TicketElementClaimTimer::class.java)
        if (claimTimer == null) {
            throw Exception("Unable to parse TicketDisplayExactCode. claimTimer is null.")
        }

        return TicketDisplayExactCode(
            instructionText = instructionText,
            background = background,
            logo = logo,
            title = title,
            exactCodeColor = exactCodeColor,
            claimTimer = claimTimer
        )
    }
}
