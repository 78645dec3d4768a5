/*
 * QR-code ticket display variant built from instruction, background, logo, title, claim-timer and
 * barcode-string elements. All six are non-null here, unlike the EAN-13 variant. Gson uses the
 * annotated converter instead of reflection, and the generated Parcelable code writes the six
 * properties in constructor order.
 */
package com.evvorix.neodaysdk.components.coupon.model.ticketdisplay

import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.coupon.model.converter.TicketDisplayQrCodeConverter
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementBarcodeString
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementClaimTimer
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementInstruction
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementLogo
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementTitle
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.background.TicketElementBackgroundBase

import kotlinx.parcelize.Parcelize

@JsonAdapter(value = TicketDisplayQrCodeConverter::class)
@Parcelize
class TicketDisplayQrCode(
    val instructionText: TicketElementInstruction,
    val background: TicketElementBackgroundBase,
    val logo: TicketElementLogo,
    val title: TicketElementTitle,
    val claimTimer: TicketElementClaimTimer,
    val barcodeString: TicketElementBarcodeString,
) : TicketDisplay(), Parcelable{

    /**
     * Only constructor properties are parcelled, so a field added in the class body would be lost
     * across a parcel round trip.
     */
    companion object{
        const val systemName = "qr-code-ticket-display"
    }
}
