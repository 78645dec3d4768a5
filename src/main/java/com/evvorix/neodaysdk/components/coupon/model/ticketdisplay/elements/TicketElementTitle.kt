package com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements

import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.coupon.model.converter.TicketElementTitleConverter
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode

import kotlinx.parcelize.Parcelize

/**
 * Ticket element - title
 * A string that contains the name of the coupon
 *
 *
 * @property showTitle - determines whether to show the ticket title
 * @property title - text of the title
 * @property titleTextColor - color of the title text
 */
@JsonAdapter(TicketElementTitleConverter::class)
@Parcelize
class TicketElementTitle(
    val showTitle: Boolean,
    val title: String,
    val titleTextColor: ColorStyleMode
) : Parcelable
