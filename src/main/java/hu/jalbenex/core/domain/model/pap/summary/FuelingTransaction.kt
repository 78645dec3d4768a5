package hu.jalbenex.core.domain.model.pap.summary

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The receipt of a fuelling: where, when, which fuel, how much, what it cost (minor units), and whether it is paid. */
@Parcelize
data class FuelingTransaction(
    val fuelTransactionId: String,
    val stationName: String?,
    val stationAddress: String?,
    val date: String?,
    val pumpNumber: Int,
    val fuelType: String?,
    val litres: Double,
    val pricePerLitre: Long,
    val totalAmount: Long,
    val paid: Boolean
) : Parcelable
