/*
 * String-code ticket display variant holding a title and a description. Its converter maps it to
 * and from JSON, and Parcelize generates the Parcelable code from both properties.
 */
package com.evvorix.neodaysdk.components.coupon.model.ticketdisplay

import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.coupon.model.converter.TicketDisplayStringCodeConverter

import kotlinx.parcelize.Parcelize

@JsonAdapter(value = TicketDisplayStringCodeConverter::class)
@Parcelize
class TicketDisplayStringCode(
    val title: String,
    val description: String
) : TicketDisplay(), Parcelable{
    companion object{
        const val systemName = "string-code-ticket-display"
    }
}
