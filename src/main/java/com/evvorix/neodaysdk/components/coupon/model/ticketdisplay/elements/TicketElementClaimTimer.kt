package com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements

import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.coupon.model.converter.TicketElementClaimTimerConverter
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode

import kotlinx.parcelize.Parcelize

/**
 * Ticket element - claim timer
 * Describes the claim timer text
 *
 *
 * @property showClaimTimer - determines whether to show the claim timer
 * @property claimTimerText - text of the claim timer
 * @property claimTimerTextColor - color of the claim timer
 */
@JsonAdapter(TicketElementClaimTimerConverter::class)
@Parcelize
class TicketElementClaimTimer(
    val showClaimTimer: Boolean,
    val claimTimerText: String,
    val claimTimerTextColor: ColorStyleMode
) : Parcelable
