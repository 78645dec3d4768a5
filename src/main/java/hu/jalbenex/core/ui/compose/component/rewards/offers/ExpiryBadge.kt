/*
 * Draws the expiry badge. IconBadge gets the expiring drawable and the expiry container and text
 * colors from the current color scheme, with size and enabled passed on as given.
 */
package hu.jalbenex.core.ui.compose.component.rewards.offers

import androidx.compose.runtime.Composable
import hu.jalbenex.core.ui.R
import hu.jalbenex.core.ui.compose.component.common.badge.IconBadge
import hu.jalbenex.core.ui.compose.component.common.badge.IconBadgeSize
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme

@Composable
internal fun ExpiryBadge(
    enabled: Boolean,
    size: IconBadgeSize? = IconBadgeSize.SMALL,
) {
    IconBadge(
        icon = R.drawable.ic_wallet_expiring_badge,
        containerColor = LocalColorModeScheme.current.expiryBadgeColor,
        contentColor = LocalColorModeScheme.current.expiryTextColor,
        size = size,
        enabled = enabled,
    )
}
