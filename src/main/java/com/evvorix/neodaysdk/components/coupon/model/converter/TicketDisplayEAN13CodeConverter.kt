/*
 * Builds a TicketDisplayEAN13Code from one JSON object by passing each named sub-object back to
 * the Gson deserialization context. Each field is read, and null-checked if required, before the
 * next one is read, so the first failing field stops the parse. instructionText, background, title
 * and claimTimer must come back non-null, or a plain Exception is thrown. logo and barcodeString
 * may be null and pass through unchanged. background is requested as TicketElementBackgroundBase,
 * the type that TicketElementBackgroundTypeConverter produces.
 */
package com.evvorix.neodaysdk.components.coupon.model.converter

import jsonutils.deserializeAs
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.TicketDisplayEAN13Code
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementBarcodeString
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementClaimTimer
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementInstruction
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementLogo
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementTitle
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.background.TicketElementBackgroundBase
import java.lang.reflect.Type

internal class TicketDisplayEAN13CodeConverter: JsonDeserializer<TicketDisplayEAN13Code> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TicketDisplayEAN13Code? {
        // The context is checked before the JSON, so a null context throws even when the input
        // itself is null, because every nested field below needs it.
        if (context == null) {
            throw Exception("Unable to parse TicketDisplayEAN13Code. context is null.")
        }
        // A missing or JSON-null display gives null rather than an exception; only an object that
        // is present but has incomplete contents fails.
        if (json == null || json is JsonNull) {
            return null
        }

        // Gson throws IllegalStateException here if the element is an array or a primitive rather
        // than an object.
        val obj: JsonObject = json.asJsonObject

        val instructionText: TicketElementInstruction? = context.deserializeAs(obj["instructionText"], TicketElementInstruction::class.java)
        if (instructionText == null) {
            throw Exception("Unable to parse TicketDisplayQrCode. instructionText is null.")
        }

        val background: TicketElementBackgroundBase? = context.deserializeAs(obj["background"], TicketElementBackgroundBase::class.java)
        if (background == null) {
            throw Exception("Unable to parse TicketDisplayQrCode. background is null.")
        }

        // Optional: a null logo is not rejected and reaches the constructor as null.
        val logo: TicketElementLogo? = context.deserializeAs(obj["logo"], TicketElementLogo::class.java)

        val title: TicketElementTitle? = context.deserializeAs(obj["title"], TicketElementTitle::class.java)
        if (title == null) {
            throw Exception("Unable to parse TicketDisplayQrCode. title is null.")
        }

        val claimTimer: TicketElementClaimTimer? = context.deserializeAs(obj["claimTimer"], TicketElementClaimTimer::class.java)
        if (claimTimer == null) {
            throw Exception("Unable to parse TicketDisplayQrCode. claimTimer is null.")
        }

        // Also optional here, unlike in TicketDisplayQrCodeConverter, where a null barcodeString
        // throws.
        val barcodeString: TicketElementBarcodeString? = context.deserializeAs(obj["barcodeString"], TicketElementBarcodeString::class.java)

        return TicketDisplayEAN13Code(
            instructionText = instructionText,
            logo = logo,
            title = title,
            claimTimer = claimTimer,
            background = background,
            barcodeString = barcodeString
        )
    }
}
