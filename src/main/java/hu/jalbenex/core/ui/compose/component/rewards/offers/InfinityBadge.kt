/*
 * Draws the infinity badge with IconBadge. It reuses the personalized-coupon container and text
 * colors of the employee badge and passes the caller's size and enabled flag on unchanged.
 */
package hu.jalbenex.core.ui.compose.component.rewards.offers

import androidx.compose.runtime.Composable
import hu.jalbenex.core.ui.R
import hu.jalbenex.core.ui.compose.component.common.badge.IconBadge
import hu.jalbenex.core.ui.compose.component.common.badge.IconBadgeSize
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme

@Composable
internal fun InfinityBadge(enabled: Boolean, size: IconBadgeSize? = IconBadgeSize.SMALL) {
    IconBadge(
        icon = R.drawable.ic_wallet_infinity,
        containerColor = LocalColorModeScheme.current.couponsPersonalizedBadgeColor,
        contentColor = LocalColorModeScheme.current.couponsPersonalizedTextColor,
        size = size,
        enabled = enabled,
    )
}
