package com.evvorix.neodaysdk.components.coupon.model.ticketdisplay

import org.joda.time.DateTime

/**
 * How a ticket's code is shown; the ticket's code and expiry are copied onto its display. The
 * displays that can travel in a Bundle implement Parcelable themselves.
 */
abstract class TicketDisplay {
    var code: String = ""
    var expirationDate: DateTime? = null
}
