package hu.jalbenex.core.ui.pap.fuelinginfo.timeout

import android.os.Parcelable
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import kotlinx.parcelize.Parcelize

/** A fuelling whose pump stopped answering in time: the station and pump it was at. */
@Parcelize
data class FuelingInfoTimeOutData(val paymentBundle: PaymentBundle) : Parcelable
