package com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.elements

import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.coupon.model.converter.TicketElementBarcodeStringConverter
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode

import kotlinx.parcelize.Parcelize

/**
 * Ticket element - barcode string
 * Describes the text in a barcode
 *
 *
 * @property showBarcodeString - determines whether to show the barcode string
 * @property barcodeStringTextColor - color of the barcode string text
 */
@JsonAdapter(TicketElementBarcodeStringConverter::class)
@Parcelize
class TicketElementBarcodeString(
    val showBarcodeString: Boolean,
    val barcodeStringTextColor: ColorStyleMode
) : Parcelable
