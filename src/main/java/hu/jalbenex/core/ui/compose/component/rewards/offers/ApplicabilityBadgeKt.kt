package hu.jalbenex.core.ui.compose.component.rewards.offers

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.ui.compose.component.common.badge.Badge
import hu.jalbenex.core.ui.compose.component.common.badge.BadgeSize
import hu.jalbenex.core.ui.compose.extensions.remoteStringResource
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme

/**
 * Displays a badge showing how many uses remain on reusable offers.
 *
 * The badge shows the remaining count ([CouponItem.reusability] minus [CouponItem.usageNumber]).
 *
 * @param offer The offer whose remaining uses are displayed.
 * @param size The badge size variant (default: [BadgeSize.SMALL]).
 * @param textColor Override for the badge text color.
 * @param backgroundColor Override for the badge background color.
 */
@Composable
public fun ApplicabilityBadge(
  offer: CouponItem,
  size: BadgeSize? = BadgeSize.SMALL,
  textColor: Color = LocalColorModeScheme.current.badgeText,
  backgroundColor: Color = LocalColorModeScheme.current.badgeBackground,
) {
  // Both fields must be non-null here, or this throws NullPointerException. For example,
  // reusability 5 and usageNumber 2 give 3. The result is not clamped, so a usage count above
  // reusability gives a negative number.
  val leftUseCount = (offer.reusability!! - offer.usageNumber!!)
  // The remaining count is the single format argument of the badge string.
  var args = arrayOfNulls<Any>(1)
  args[0] = leftUseCount
  val titleResId = remoteStringResource(
    args,
    2132083363,
  )
  Badge(
    text = titleResId,
    textColor = textColor,
    backgroundColor = backgroundColor,
    size = size,
    enabled = offer.isEnabled,
  )
}
