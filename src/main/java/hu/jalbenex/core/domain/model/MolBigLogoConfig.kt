package hu.jalbenex.core.domain.model

import androidx.annotation.DrawableRes
import hu.jalbenex.core.R

/** MOL's open-station pin logos: the plain one, and those of a station with a fresh corner (MapPinFactory). */
class MolBigLogoConfig(
    @DrawableRes bigLogo: Int,
    @DrawableRes val bigLogoWithFreshCorner: Int,
    @DrawableRes val bigLogoOnlyFreshCorner: Int,
) : BigLogoConfig(bigLogo) {
    /** Where the pin's point lies in its image (x, y): the placeholder logos share one shape, so one anchor. */
    @Suppress("UNUSED_PARAMETER")
    fun getMolAnchor(station: StationItem): Pair<Int, Int> =
        R.dimen.map_pin_anchor_x to R.dimen.map_pin_anchor_y
}
