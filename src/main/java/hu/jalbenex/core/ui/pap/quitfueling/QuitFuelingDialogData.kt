package hu.jalbenex.core.ui.pap.quitfueling

import android.os.Parcelable
import hu.jalbenex.core.domain.model.pap.AuthenticationSource
import kotlinx.parcelize.Parcelize

/** What the quit-fuelling dialog is opened for: the stage of the flow and the transaction, if one started. */
@Parcelize
data class QuitFuelingDialogData(
    val screenConfig: QuitFuelingScreenConfig,
    val transactionId: String? = null,
    val amount: Long = -1L,
    val authenticationSource: AuthenticationSource = AuthenticationSource.PAYMENT_FLOW
) : Parcelable
