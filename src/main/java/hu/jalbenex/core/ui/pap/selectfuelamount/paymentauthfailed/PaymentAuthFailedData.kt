package hu.jalbenex.core.ui.pap.selectfuelamount.paymentauthfailed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A payment the bank did not authorise, with the reason it gave. */
@Parcelize
data class PaymentAuthFailedData(val refusalReason: String?) : Parcelable
