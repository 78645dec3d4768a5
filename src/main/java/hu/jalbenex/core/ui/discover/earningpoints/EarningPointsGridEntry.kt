/*
 * Holds one grid entry's resource ids. secondaryText and modal default to null, so an entry may
 * omit either or both.
 */
package hu.jalbenex.core.ui.discover.earningpoints

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class EarningPointsGridEntry(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    @StringRes val mainText: Int,
    @StringRes val secondaryText: Int? = null,
    val modal: MoreInfoModal? = null
)
