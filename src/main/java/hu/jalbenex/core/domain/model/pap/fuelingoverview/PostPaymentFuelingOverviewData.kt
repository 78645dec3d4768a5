package hu.jalbenex.core.domain.model.pap.fuelingoverview

import android.os.Parcelable
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import kotlinx.parcelize.Parcelize

/** A fuelling paid afterwards whose pump has finished: its fuel transaction and the station and pump it is at. */
@Parcelize
data class PostPaymentFuelingOverviewData(val fuelTransactionId: String, val paymentBundle: PaymentBundle) : Parcelable
