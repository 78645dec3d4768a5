/*
 * EAN-13 ticket display variant composed of element objects. Instruction, title and background are
 * required, while logo, claim timer and barcode string may be null. Gson builds it through the
 * converter named in the annotation. Parcelize writes each constructor property, so every element
 * type must itself be parcelable.
 */
package com.evvorix.neodaysdk.components.coupon.model.ticketdisplay

import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.coupon.model.converter.TicketDisplayEAN13CodeConverter
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementBarcodeString
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementClaimTimer
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementInstruction
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementLogo
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementTitle
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.background.TicketElementBackgroundBase

import kotlinx.parcelize.Parcelize

/**
 * Kotlin checks non-null constructor parameters at runtime, so a converter that passes null for
 * instructionText, title or background throws instead of building the object.
 */
@JsonAdapter(value = TicketDisplayEAN13CodeConverter::class)
@Parcelize
class TicketDisplayEAN13Code(
    val instructionText: TicketElementInstruction,
    val logo: TicketElementLogo?,
    val title: TicketElementTitle,
    val claimTimer: TicketElementClaimTimer?,
    val background: TicketElementBackgroundBase,
    val barcodeString: TicketElementBarcodeString?,
) : TicketDisplay(), Parcelable{

    companion object{
        const val systemName = "ean13-barcode-ticket-display"
    }
}
