package hu.jalbenex.core.domain.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import hu.jalbenex.core.util.Listable
import kotlinx.parcelize.Parcelize

/** A fuel a station sells, as its fuel tab lists it; no icon when [fuelIcon] is 0. */
@Parcelize
data class FuelPriceItem(@DrawableRes val fuelIcon: Int, val fuelName: String?, val price: String? = null) :
    Parcelable, Listable
