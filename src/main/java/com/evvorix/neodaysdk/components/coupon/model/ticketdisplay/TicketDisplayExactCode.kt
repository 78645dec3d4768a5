/*
 * Exact-code ticket display variant assembled from instruction, background, logo, title and
 * claim-timer elements, plus a ColorStyleMode for the code colour. None of the six may be null.
 * Gson delegates to the named converter, and Parcelize writes the constructor properties, so
 * ColorStyleMode and each element type must be parcelable too.
 */
package com.evvorix.neodaysdk.components.coupon.model.ticketdisplay

import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.coupon.model.converter.TicketDisplayExactCodeConverter
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementClaimTimer
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementInstruction
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementLogo
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.TicketElementTitle
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.background.TicketElementBackgroundBase
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode

import kotlinx.parcelize.Parcelize

@JsonAdapter(value = TicketDisplayExactCodeConverter::class)
@Parcelize
class TicketDisplayExactCode(
    val instructionText: TicketElementInstruction,
    val background: TicketElementBackgroundBase,
    val logo: TicketElementLogo,
    val title: TicketElementTitle,
    val exactCodeColor: ColorStyleMode,
    val claimTimer: TicketElementClaimTimer,
) : TicketDisplay(), Parcelable{

    /**
     * Compile-time constant that can be read as TicketDisplayExactCode.systemName without an
     * instance.
     */
    companion object{
        const val systemName = "exact-code-ticket-display"
    }
}
