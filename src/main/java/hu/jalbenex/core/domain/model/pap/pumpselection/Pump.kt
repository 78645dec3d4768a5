package hu.jalbenex.core.domain.model.pap.pumpselection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A pump of a station: its number, fuel and price per litre (minor units), and whether it is free. */
@Parcelize
data class Pump(
    val pumpNumber: Int,
    val fuelType: String?,
    val pricePerLitre: Long,
    val status: String?
) : Parcelable {
    val isAvailable: Boolean get() = status == "AVAILABLE"
}
