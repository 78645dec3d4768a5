/*
 * Builds a TicketDisplayQrCode from one JSON object by deserializing each sub-object through the
 * Gson context and rejecting null results. All six fields are required and are checked in this
 * order: instructionText, background, logo, title, claimTimer, barcodeString. The first null one
 * throws a plain Exception. The fields match those of TicketDisplayEAN13CodeConverter, which
 * instead accepts a null logo and barcodeString. background is requested as
 * TicketElementBackgroundBase, the type TicketElementBackgroundTypeConverter produces.
 */
package com.evvorix.neodaysdk.components.coupon.model.converter

import jsonutils.deserializeAs
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.TicketDisplayQrCode
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementBarcodeString
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementClaimTimer
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementInstruction
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementLogo
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementTitle
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.background.TicketElementBackgroundBase
import java.lang.reflect.Type

internal class TicketDisplayQrCodeConverter: JsonDeserializer<TicketDisplayQrCode> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TicketDisplayQrCode? {
        // This is checked before the input, so a null context throws even for null JSON.
        if (context == null) {
            throw Exception("Unable to parse TicketDisplayQrCode. context is null.")
        }
        // Null or JSON-null input returns null rather than throwing.
        if (json == null || json is JsonNull) {
            return null
        }

        // Gson throws IllegalStateException if this element is not an object.
        val obj: JsonObject = json.asJsonObject

        val instructionText: TicketElementInstruction? = context.deserializeAs(obj["instructionText"], TicketElementInstruction::class.java)
        if (instructionText == null) {
            throw Exception("Unable to parse TicketDisplayQrCode. instructionText is null.")
        }

        val background: TicketElementBackgroundBase? = context.deserializeAs(obj["background"], TicketElementBackgroundBase::class.java)
        if (background == null) {
            throw Exception("Unable to parse TicketDisplayQrCode. background is null.")
        }

        val logo: TicketElementLogo? = context.deserializeAs(obj["logo"], TicketElementLogo::class.java)
        if (logo == null) {
            throw Exception("Unable to parse TicketDisplayQrCode. logo is null.")
        }

        val title: TicketElementTitle? = context.deserializeAs(obj["title"], TicketElementTitle::class.java)
        if (title == null) {
            throw Exception("Unable to parse TicketDisplayQrCode. title is null.")
        }

        val claimTimer: TicketElementClaimTimer? = context.deserializeAs(obj["claimTimer"], TicketElementClaimTimer::class.java)
        if (claimTimer == null) {
            throw Exception("Unable to parse TicketDisplayQrCode. claimTimer is null.")
        }

        // barcodeString is mandatory here, so a QR display without one fails the whole parse
        // instead of producing a display with no code string.
        val barcodeString: TicketElementBarcodeString? = context.deserializeAs(obj["barcodeString"], TicketElementBarcodeString::class.java)
        if (barcodeString == null) {
            throw Exception("Unable to parse TicketDisplayQrCode. barcodeString is null.")
        }

        return TicketDisplayQrCode(
            instructionText = instructionText,
            background = background,
            logo = logo,
            title = title,
            claimTimer = claimTimer,
            barcodeString = barcodeString
        )
    }
}
