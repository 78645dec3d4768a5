/*
 * Draws the employee-offer badge. It passes a fixed drawable and the personalized-coupon container
 * and text colors from the current color scheme to IconBadge, along with the caller's size and
 * enabled flag.
 */
package hu.jalbenex.core.ui.compose.component.rewards.offers

import androidx.compose.runtime.Composable
import hu.jalbenex.core.ui.R
import hu.jalbenex.core.ui.compose.component.common.badge.IconBadge
import hu.jalbenex.core.ui.compose.component.common.badge.IconBadgeSize
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme

/**
 * Size defaults to SMALL and is passed to IconBadge unchanged, including null.
 */
@Composable
internal fun EmployeeBadge(enabled: Boolean, size: IconBadgeSize? = IconBadgeSize.SMALL) {
    val couponIcon = R.drawable.ic_wallet_general_badgeforemployees
    IconBadge(
        icon = couponIcon,
        containerColor = LocalColorModeScheme.current.couponsPersonalizedBadgeColor,
        contentColor = LocalColorModeScheme.current.couponsPersonalizedTextColor,
        size = size,
        enabled = enabled,
    )
}
