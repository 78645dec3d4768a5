/*
 * Text ticket display variant with a title and a description. It has the same shape as the
 * string-code variant but is bound to its own converter and constant.
 */
package com.evvorix.neodaysdk.components.coupon.model.ticketdisplay

import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.coupon.model.converter.TicketDisplayTextConverter

import kotlinx.parcelize.Parcelize

@JsonAdapter(value = TicketDisplayTextConverter::class)
@Parcelize
class TicketDisplayText(
    val title: String,
    val description: String
) : TicketDisplay(), Parcelable{
    companion object{
        const val systemName = "text-ticket-display"
    }
}
