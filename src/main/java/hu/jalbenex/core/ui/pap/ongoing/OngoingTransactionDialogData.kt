package hu.jalbenex.core.ui.pap.ongoing

import android.os.Parcelable
import hu.jalbenex.core.data.network.model.payment.FuelTransactionState
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import kotlinx.parcelize.Parcelize

/** The customer's fuelling that is not closed yet: its fuel transaction, its state, its station and pump. */
@Parcelize
data class OngoingTransactionDialogData(
    val fuelTransactionId: String,
    val fuelTransactionState: FuelTransactionState,
    val paymentBundle: PaymentBundle
) : Parcelable
