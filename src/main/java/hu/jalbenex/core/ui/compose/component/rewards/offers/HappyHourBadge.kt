/*
 * Shows a small time-window badge for an offer only when isHappyHourBadgeVisible returns true, and
 * emits nothing otherwise. The window's start and end are formatted as hours and minutes and
 * inserted into a remote string. Both text and background colors switch together to custom
 * variants when the offer has a custom color.
 */
package hu.jalbenex.core.ui.compose.component.rewards.offers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.ui.R
import hu.jalbenex.core.ui.compose.component.common.badge.Badge
import hu.jalbenex.core.ui.compose.component.common.badge.BadgeSize
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringForArgs
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
public fun HappyHourBadge(offer: CouponItem, modifier: Modifier = Modifier) {
    if (offer.isHappyHourBadgeVisible()) {
        // "HH:mm" gives 24-hour time in the default locale and time zone, so a window from 9:05 to
        // 17:30 yields "09:05" and "17:30".
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        // The !! calls require timeLimit to be non-null whenever the visibility check passes; a
        // null here throws.
        val timeLimitText = getRemoteStringForArgs(
            timeFormat.format(offer.timeLimit!!.startTime.time),
            timeFormat.format(offer.timeLimit!!.endTime.time),
            remoteStringRes = R.string.wallet_couponItem_timeLimit,
        )
        val textColor = if (offer.hasCustomColor()) {
            LocalColorModeScheme.current.timeLimitTextCustomColor
        } else {
            LocalColorModeScheme.current.timeLimitTextColor
        }
        val backgroundColor = if (offer.hasCustomColor()) {
            LocalColorModeScheme.current.timeLimitBadgeCustomColor
        } else {
            LocalColorModeScheme.current.timeLimitBadgeColor
        }
        Badge(
            modifier = modifier,
            text = timeLimitText,
            backgroundColor = backgroundColor,
            textColor = textColor,
            size = BadgeSize.SMALL,
            enabled = offer.isEnabled(),
            outlined = false,
        )
    }
}
