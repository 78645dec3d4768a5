package com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements

import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.coupon.model.converter.TicketElementInstructionConverter
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode

import kotlinx.parcelize.Parcelize

/**
 * Ticket element - instruction
 * Describes the instruction text
 *
 *
 * @property showInstructionText - determines whether to show the instruction text
 * @property instructionText - instruction text value
 * @property instructionTextBackgroundColor - background color behind the instruction text
 * @property instructionTextTextColor - text color of the instruction text
 */
@JsonAdapter(TicketElementInstructionConverter::class)
@Parcelize
class TicketElementInstruction(
    val showInstructionText: Boolean,
    val instructionText: String,
    val instructionTextBackgroundColor: ColorStyleMode,
    val instructionTextTextColor: ColorStyleMode
) : Parcelable
