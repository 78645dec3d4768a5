package hu.jalbenex.core.util

import androidx.annotation.DrawableRes
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.MapBrand

/** Icons of a station's services and fuels. */
object StationUtils {
    /** The icon of a service the app has no icon of its own for. */
    @DrawableRes
    val defaultServiceIcon: Int = R.drawable.station_service

    /** A fuel's icon: the network's own brands show theirs, other brands none. */
    @DrawableRes
    fun getFuelIcon(id: String, brand: MapBrand): Int = if (brand == MapBrand.OTHER) 0 else R.drawable.station_fuel
}
