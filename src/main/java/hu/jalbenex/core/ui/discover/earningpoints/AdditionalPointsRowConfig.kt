/*
 * Describes one additional-points row: a drawable icon, a main text string resource and the
 * navigation target attached to the row.
 */
package hu.jalbenex.core.ui.discover.earningpoints

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import hu.jalbenex.core.ui.discover.DiscoverProgramNavigationTarget

data class AdditionalPointsRowConfig(
    @param:DrawableRes val icon: Int,
    @param:StringRes val mainText: Int,
    val navigationTarget: DiscoverProgramNavigationTarget,
)
