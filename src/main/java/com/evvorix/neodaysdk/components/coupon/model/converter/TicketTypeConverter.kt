/*
 * Builds a Ticket from JSON in a fixed order. The state is read first, and if it is missing the
 * whole ticket is discarded. Next come the code and the expiration date, then the display object,
 * whose systemName string picks which TicketDisplay subclass the context deserializes it into. The
 * chosen display then receives the ticket's code and expiration date, so the Ticket and its
 * display hold the same values.
 */
package com.evvorix.neodaysdk.components.coupon.model.converter

import jsonutils.getDeserialized
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.Ticket
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.TicketDisplay
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.TicketDisplayBarCode
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.TicketDisplayButton
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.TicketDisplayDateText
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.TicketDisplayEAN13Code
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.TicketDisplayExactCode
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.TicketDisplayLinkCode
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.TicketDisplayQrCode
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.TicketDisplayStringCode
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.TicketDisplayText
import org.joda.time.DateTime
import java.lang.reflect.Type

class TicketTypeConverter : JsonDeserializer<Ticket?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Ticket? {
        if (context == null) throw Exception("Unable to parse Ticket. context is null.")
        // Gson may pass a JsonNull here, and it maps to no ticket at all.
        if (json is JsonNull) return null

        val ticketObject = json.asJsonObject
        val state: Ticket.TicketState? = context.getDeserialized(
            ticketObject.get("state"),
            Ticket.TicketState::class.java
        )

        // A ticket with no readable state is dropped as a whole, before any other field is looked
        // at.
        if (state == null) return null

        // A missing key and an explicit JSON null both become an empty string, so from here on the
        // code is never null.
        var code = ticketObject.get("code")?.takeUnless { it.isJsonNull }?.asString
        if (code == null) code = ""
        val date: DateTime? = context.getDeserialized(
            ticketObject.get("expirationDate"),
            DateTime::class.java
        )
        // The display object is required: if the key is absent, get returns null and asJsonObject
        // fails. The systemName key must also be present.
        val displayEl = ticketObject.get("display")
        val jObj = displayEl.asJsonObject
        val displayType = jObj.get("systemName").asString

        val display: TicketDisplay? =
            if (displayType != null)
                // The systemName picks the subclass; for example, "qr-code-ticket-display" gives
                // TicketDisplayQrCode. The whole element, systemName included, is passed on. An
                // unknown name gives a null display, and the ticket is still built.
                when (displayType) {
                    "string-code-ticket-display" -> context.getDeserialized(
                        displayEl,
                        TicketDisplayStringCode::class.java
                    )

                    "ean13-barcode-ticket-display" -> context.getDeserialized(
                        displayEl,
                        TicketDisplayEAN13Code::class.java
                    )

                    "text-ticket-display" -> context.getDeserialized(
                        displayEl,
                        TicketDisplayText::class.java
                    )

                    "link-code-ticket-display" -> context.getDeserialized(
                        displayEl,
                        TicketDisplayLinkCode::class.java
                    )

                    "button-ticket-display" -> context.getDeserialized(
                        displayEl,
                        TicketDisplayButton::class.java
                    )

                    "date-text-ticket-display" -> context.getDeserialized(
                        displayEl,
                        TicketDisplayDateText::class.java
                    )

                    "bar-code-ticket-display" -> context.getDeserialized(
                        displayEl,
                        TicketDisplayBarCode::class.java
                    )

                    "qr-code-ticket-display" -> context.getDeserialized(
                        displayEl,
                        TicketDisplayQrCode::class.java
                    )

                    "exact-code-ticket-display" -> context.getDeserialized(
                        displayEl,
                        TicketDisplayExactCode::class.java
                    )

                    else -> null
                }
            else null

        // The ticket-level code and expiration date overwrite whatever the display held after its
        // own deserialization, so it shows the same values as the Ticket. A null date is copied
        // too.
        if (display != null) {
            display.code = code
            display.expirationDate = date
        }

        // The display may be null here, but the code is at worst an empty string.
        return Ticket(state, display, date, code)
    }
}
