/*
 * Holds the colours, string resource ids and height spacing for one tier bar, marked @Immutable
 * for Compose.
 */
package hu.jalbenex.core.ui.discover.tiers

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Immutable
data class TierBarData(
    val backgroundColor: Color,
    val textColor: Color,
    @StringRes val textRes: Int,
    val badgeBackgroundColor: Color,
    @StringRes val badgeTextRes: Int,
    val heightSpace: Dp,
)
