package hu.jalbenex.core.domain.model.pap

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A fuelling paid afterwards: its fuel transaction and the stored card that will pay it. */
@Parcelize
data class PostPaymentData(val transactionId: String, val cardReference: String) : Parcelable
