package hu.jalbenex.core.domain.model

import androidx.annotation.DrawableRes

/** The logo an open station's map pin shows for its brand (MapPinFactory). */
open class BigLogoConfig(@DrawableRes val bigLogo: Int)
