package com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.background

import com.google.gson.annotations.JsonAdapter
import kotlinx.parcelize.Parcelize
import com.evvorix.neodaysdk.components.coupon.model.converter.TicketElementBackgroundAnimationConverter
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode

/**
 * Represents the background type animation
 * Describes two background animation colors
 *
 *
 * @property animationColorA - first tint of the background animation
 * @property animationColorB - second tint of the background animation
 */
@JsonAdapter(TicketElementBackgroundAnimationConverter::class)
@Parcelize
class TicketElementBackgroundAnimation(
    val animationColorA: ColorStyleMode,
    val animationColorB: ColorStyleMode
) : TicketElementBackgroundBase(TicketElementBackgroundType.ANIMATION)
