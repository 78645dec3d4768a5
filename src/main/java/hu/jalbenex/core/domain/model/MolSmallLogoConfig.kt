package hu.jalbenex.core.domain.model

import androidx.annotation.DrawableRes

/** MOL's pin-bubble logos: the plain one, and those of a station with a fresh corner (MapPinFactory). */
class MolSmallLogoConfig(
    @DrawableRes smallLogo: Int,
    @DrawableRes val smallLogoWithFreshCorner: Int,
    @DrawableRes val smallLogoOnlyFreshCorner: Int,
) : SmallLogoConfig(smallLogo)
