package hu.jalbenex.core.ui.pap.fuelinginfo.etc

import android.os.Parcelable
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import kotlinx.parcelize.Parcelize

/** The pump that could not be reserved, at its station. */
@Parcelize
data class UnableToReservePumpData(val paymentBundle: PaymentBundle) : Parcelable
