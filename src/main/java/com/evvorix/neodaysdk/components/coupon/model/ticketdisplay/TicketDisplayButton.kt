/*
 * Button ticket display variant holding button text plus a confirmation title and description. Its
 * converter handles JSON, and the parcel code is generated from these three constructor
 * properties.
 */
package com.evvorix.neodaysdk.components.coupon.model.ticketdisplay

import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.coupon.model.converter.TicketDisplayButtonConverter

import kotlinx.parcelize.Parcelize

@JsonAdapter(value = TicketDisplayButtonConverter::class)
@Parcelize
class TicketDisplayButton(
    val buttonText:String,
    val confirmationTitle:String,
    val confirmationDescription:String
) : TicketDisplay(), Parcelable{
    companion object{
        const val systemName = "button-ticket-display"
    }
}
