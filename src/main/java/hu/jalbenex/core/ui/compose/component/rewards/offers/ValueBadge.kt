/*
 * Shows a coupon offer as a Badge, using colors from the theme's color-mode scheme unless the
 * caller passes its own.
 */
package hu.jalbenex.core.ui.compose.component.rewards.offers

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.ui.compose.component.common.badge.Badge
import hu.jalbenex.core.ui.compose.component.common.badge.BadgeSize
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme

@Composable
fun ValueBadge(
    offer: CouponItem, size: BadgeSize? = BadgeSize.MEDIUM,
    color: Long = LocalColorModeScheme.current.y(),
    backgroundColor: Long = LocalColorModeScheme.current.l()
) {
    // The offer's free-text tag wins over its formatted value string, and the gradient is drawn
    // only while the offer is enabled.
    Badge(
        text = offer.freeTextTag ?: offer.getValueString(LocalContext.current),
        color = color,
        backgroundColor = backgroundColor,
        size = size,
        hasGradient = offer.isEnabled
    )
}
