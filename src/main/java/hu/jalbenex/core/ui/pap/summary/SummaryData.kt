package hu.jalbenex.core.ui.pap.summary

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The fuelling whose receipt the summary shows. */
@Parcelize
data class SummaryData(val fuelTransactionId: String) : Parcelable
