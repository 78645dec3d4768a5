/*
 * Holds one coupon slip. Gson reads it through CouponSlipModelConverter, as the class annotation
 * names, and @Parcelize generates the Parcelable code that lets Android pass it between
 * components.
 */
package com.evvorix.neodaysdk.components.coupon.model

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.evvorix.neodaysdk.components.coupon.model.converter.CouponSlipModelConverter
import com.evvorix.neodaysdk.components.coupon.model.ticketdisplay.Ticket
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonAdapter(CouponSlipModelConverter::class)
data class CouponSlipModel(
    val id: String,
    val couponId: String,
    val userId: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val isRead: Boolean,
    val isDeleted: Boolean,
    val ticket: Ticket
) : Parcelable {

    /**
     * A slip is claimable only while its ticket is in the PROSPECT state; every other state gives
     * false.
     */
    fun isClaimable(): Boolean {
        return ticket.state == Ticket.TicketState.PROSPECT
    }
}
