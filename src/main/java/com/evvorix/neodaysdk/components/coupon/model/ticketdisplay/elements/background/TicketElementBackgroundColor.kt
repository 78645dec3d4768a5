package com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.background

import com.google.gson.annotations.JsonAdapter
import kotlinx.parcelize.Parcelize
import com.evvorix.neodaysdk.components.coupon.model.converter.TicketElementBackgroundColorConverter
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode

/**
 * Represents the background type color
 *
 *
 * @property backgroundColor - background color of the ticket background
 */
@JsonAdapter(TicketElementBackgroundColorConverter::class)
@Parcelize
class TicketElementBackgroundColor(
    val backgroundColor: ColorStyleMode
) : TicketElementBackgroundBase(TicketElementBackgroundType.COLOR)
