package hu.jalbenex.core.ui.compose.component.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** What a list shows in place of its rows when it has none to show: an icon, a title and, optionally, a description. */
class ListErrorType(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int? = null,
)
