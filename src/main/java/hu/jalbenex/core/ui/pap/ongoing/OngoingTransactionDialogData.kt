package hu.jalbenex.core.ui.pap.ongoing

import java.io.Serializable

/** The fuel transaction still going on that the ongoing-transaction dialog offers to resume. */
data class OngoingTransactionDialogData(val transactionId: String) : Serializable
