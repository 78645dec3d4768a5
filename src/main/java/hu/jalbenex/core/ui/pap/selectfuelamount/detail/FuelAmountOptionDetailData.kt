package hu.jalbenex.core.ui.pap.selectfuelamount.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a fuelling option (or amount) means: its title and the explanation shown for it, and the
 * other option's, which the detail opens in its place (FuelAmountOptionDetailFragmentDirections).
 */
@Parcelize
data class FuelAmountOptionDetailData(
    val title: String,
    val description: String,
    val other: FuelAmountOptionDetailData? = null
) : Parcelable
