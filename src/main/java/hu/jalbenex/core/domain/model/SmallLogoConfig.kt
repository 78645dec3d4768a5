package hu.jalbenex.core.domain.model

import androidx.annotation.DrawableRes

/** The logo in the bubble of a station's map pin when it is not open (MapPinFactory). */
open class SmallLogoConfig(@DrawableRes val smallLogo: Int)
