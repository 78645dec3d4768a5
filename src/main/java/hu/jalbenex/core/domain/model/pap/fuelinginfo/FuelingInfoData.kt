package hu.jalbenex.core.domain.model.pap.fuelinginfo

import android.os.Parcelable
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import kotlinx.parcelize.Parcelize

/** A fuelling under way: its fuel transaction, and the station, pump and amount it is for. */
@Parcelize
data class FuelingInfoData(val fuelTransactionId: String, val paymentBundle: PaymentBundle) : Parcelable
