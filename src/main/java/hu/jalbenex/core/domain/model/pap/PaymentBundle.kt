package hu.jalbenex.core.domain.model.pap

import android.os.Parcelable
import hu.jalbenex.core.domain.model.pap.pumpselection.Pump
import hu.jalbenex.core.domain.model.pap.pumpselection.PumpStation
import kotlinx.parcelize.Parcelize

/** What the pay-at-the-pump flow carries from step to step: the station, its pump, and the amount once chosen. */
@Parcelize
data class PaymentBundle(
    val pump: Pump,
    val station: PumpStation,
    val stationId: String,
    val selectedAmount: Long? = null
) : Parcelable
