package com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.background

import com.google.gson.annotations.JsonAdapter
import kotlinx.parcelize.Parcelize
import com.evvorix.neodaysdk.components.coupon.model.converter.TicketElementBackgroundImageConverter
import com.evvorix.neodaysdk.components.stdlib2.MediaType

/**
 * Represents the background type image
 *
 *
 * @property image - background image of the ticket background
 */
@JsonAdapter(TicketElementBackgroundImageConverter::class)
@Parcelize
class TicketElementBackgroundImage(
    val image: MediaType
) : TicketElementBackgroundBase(TicketElementBackgroundType.IMAGE)
