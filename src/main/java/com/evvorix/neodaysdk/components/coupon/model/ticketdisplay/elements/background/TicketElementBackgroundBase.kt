package com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements.background

import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.coupon.model.converter.TicketElementBackgroundTypeConverter

import kotlinx.parcelize.Parcelize

/**
 * Base class of all ticket background elements
 *
 *
 * @property type - background type
 */
@JsonAdapter(TicketElementBackgroundTypeConverter::class)
@Parcelize
open class TicketElementBackgroundBase(val type: TicketElementBackgroundType) : Parcelable
