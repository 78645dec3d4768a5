package hu.jalbenex.core.data.network.model.loyalty

import androidx.annotation.DrawableRes
import hu.jalbenex.core.R

/** The tier-o-meter's info box: the rows the tier-o-meter tile brings (points, the next tier, ...). */
data class TierometerInfo(val list: List<TierometerBox>)

/** A row of the tier-o-meter's info box: its icon's name, its title and its value (remote texts). */
data class TierometerBox(
    val icon: String,
    val title: TextResources,
    val value: TextResources?,
) {
    /** The row's icon: the info mark (no art of its own). */
    @get:DrawableRes
    val iconResource: Int get() = R.drawable.ic_info
}

/** A seasonal decoration of the home screen's tiles. */
enum class DashboardDecoration {
    SNOWFALL,
}
