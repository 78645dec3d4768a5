/*
 * Bar-code ticket display variant carrying a single title. Gson reads and writes it through the
 * converter named in the annotation, and Parcelize builds the Parcelable code from the
 * constructor.
 */
package com.evvorix.neodaysdk.components.coupon.model.ticketdisplay

import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.coupon.model.converter.TicketDisplayBarCodeConverter

import kotlinx.parcelize.Parcelize

@JsonAdapter(value = TicketDisplayBarCodeConverter::class)
@Parcelize
class TicketDisplayBarCode(
    val title: String
) : TicketDisplay(), Parcelable{

    companion object{
        const val systemName = "bar-code-ticket-display"
    }
}
