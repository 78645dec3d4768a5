package hu.jalbenex.core.domain.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import hu.jalbenex.core.util.Listable
import kotlinx.parcelize.Parcelize

/** A service a station offers, as its services tab lists it. */
@Parcelize
data class ServiceItem(val id: String, @DrawableRes val icon: Int, val description: String?) : Parcelable, Listable
