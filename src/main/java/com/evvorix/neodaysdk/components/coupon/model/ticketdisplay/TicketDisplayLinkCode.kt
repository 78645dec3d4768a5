/*
 * Link-code ticket display variant pairing a title with a url string. It is converted to and from
 * JSON only through its named Gson converter.
 */
package com.evvorix.neodaysdk.components.coupon.model.ticketdisplay

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.coupon.model.converter.TicketDisplayLinkCodeConverter

@JsonAdapter(value = TicketDisplayLinkCodeConverter::class)
class TicketDisplayLinkCode(
    val title: String,
    val url: String,
) : TicketDisplay(){

    companion object{
        const val systemName = "link-code-ticket-display"
    }
}
