package com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements

import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.coupon.model.converter.TicketElementLogoConverter
import com.evvorix.neodaysdk.components.stdlib2.MediaType

import kotlinx.parcelize.Parcelize

/**
 * Ticket element - logo
 * The image of the coupon's logo
 *
 *
 * @property showLogo - determines whether to show the logo
 * @property logoImage - logo image
 */
@JsonAdapter(TicketElementLogoConverter::class)
@Parcelize
class TicketElementLogo(val showLogo: Boolean, val logoImage: MediaType) : Parcelable
