/*
 * Date-text ticket display variant with a title, a description and the showExpirationDate flag.
 * Its converter handles JSON, and Parcelize writes the three constructor properties in declaration
 * order.
 */
package com.evvorix.neodaysdk.components.coupon.model.ticketdisplay

import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.coupon.model.converter.TicketDisplayDateTextConverter

import kotlinx.parcelize.Parcelize

@JsonAdapter(value = TicketDisplayDateTextConverter::class)
@Parcelize
class TicketDisplayDateText(
    val title: String,
    val description: String,
    val showExpirationDate: Boolean,
) : TicketDisplay(), Parcelable{
    companion object{
        const val systemName = "date-text-ticket-display"
    }
}
