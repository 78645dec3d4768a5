package com.evvorix.neodaysdk.components.coupon.model.ticketdisplay

import android.os.Parcel
import android.os.Parcelable
import com.evvorix.neodaysdk.components.coupon.model.converter.TicketTypeConverter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * The ticket of a coupon slip: its state, how its code is shown, until when it is valid, and the
 * code itself.
 */
@Parcelize
@JsonAdapter(TicketTypeConverter::class)
data class Ticket(
    val state: TicketState,
    val display: TicketDisplay?,
    val expirationDate: DateTime?,
    val code: String,
) : Parcelable {

    // The display is parcelled only when it is Parcelable itself (the link-code display is not).
    companion object : Parceler<Ticket> {
        override fun create(parcel: Parcel): Ticket {
            val state = TicketState.valueOf(parcel.readString()!!)
            val display = parcel.readParcelable<Parcelable>(Ticket::class.java.classLoader) as TicketDisplay?
            val expiration = parcel.readLong().takeIf { it != Long.MIN_VALUE }?.let { DateTime(it) }
            val code = parcel.readString()!!
            display?.code = code
            display?.expirationDate = expiration
            return Ticket(state, display, expiration, code)
        }

        override fun Ticket.write(parcel: Parcel, flags: Int) {
            parcel.writeString(state.name)
            parcel.writeParcelable(display as? Parcelable, flags)
            parcel.writeLong(expirationDate?.millis ?: Long.MIN_VALUE)
            parcel.writeString(code)
        }
    }

    enum class TicketState {
        /** Offered to the user, not claimed yet. */
        @SerializedName("prospect") PROSPECT,
        @SerializedName("claimed") CLAIMED,
        @SerializedName("redeemed") REDEEMED,
        @SerializedName("expired") EXPIRED,
    }
}
