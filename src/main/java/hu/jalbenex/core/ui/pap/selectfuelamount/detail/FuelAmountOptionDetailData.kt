package hu.jalbenex.core.ui.pap.selectfuelamount.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What a fuelling option (or amount) means: its title and the explanation shown for it. */
@Parcelize
data class FuelAmountOptionDetailData(val title: String, val description: String) : Parcelable
