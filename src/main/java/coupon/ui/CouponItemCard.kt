/*
 * Draws a coupon's badge column, aligned to the end. It holds an optional employee badge, then
 * either an infinite badge or an applicability badge, then a row with the expiring and value
 * badges. For tier static reward coupons that have a current tier, that tier's background and
 * foreground colours replace the theme's default colours on the applicability and value badges.
 * Other coupons use the theme's defaults. Weighted spacers take the leftover space ahead of the
 * badges in both the column and the row.
 */
package coupon.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import badge.ApplicabilityBadge
import badge.EmployeeBadge
import badge.ExpiringBadge
import badge.InfiniteBadge
import badge.ValueBadge

import hu.jalbenex.core.data.network.model.loyalty.BenefitType
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.ui.compose.component.common.badge.BadgeSize
import hu.jalbenex.core.ui.compose.component.common.badge.IconBadgeSize

import theme.ShimmerTheme

@Composable
fun renderCoupon(offer: CouponItem) {
    // A null timeLimit counts as valid here, because null != false. So the badge is hidden only
    // when the item is not expiring or its time limit is explicitly marked invalid.
    val isExpiring = offer.isExpiring(LocalContext.current) && offer.timeLimit?.valid != false
    // These stay null unless the coupon is a tier static reward with a current tier. Null makes
    // the badges below fall back to the theme colours.
    var currentTierColor: Color? = null
    var currentTierForegroundColor: Color? = null

    if (offer.type == BenefitType.TIER_STATIC_REWARD) {
        offer.currentTier?.run {
            // This when has no else branch and is used as a value, so these four branches must
            // cover every TierLevel.
            currentTierColor =
                when (this) {
                    TierLevel.Tier_Level_1 -> ShimmerTheme.colors.tier1Background
                    TierLevel.Tier_Level_2 -> ShimmerTheme.colors.tier2Background
                    TierLevel.Tier_Level_3 -> ShimmerTheme.colors.tier3Background
                    TierLevel.Tier_Level_4 -> ShimmerTheme.colors.tier4Background
                }
            // The current tier's foreground colour, paired with currentTierColor as background.
            currentTierForegroundColor =
                when (this) {
                    TierLevel.Tier_Level_1 -> ShimmerTheme.colors.tier1Foreground
                    TierLevel.Tier_Level_2 -> ShimmerTheme.colors.tier2Foreground
                    TierLevel.Tier_Level_3 -> ShimmerTheme.colors.tier3Foreground
                    TierLevel.Tier_Level_4 -> ShimmerTheme.colors.tier4Foreground
                }
        }
    }

    Column(
        modifier = Modifier
            .width(246.dp)
            .padding(bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.End,
    ) {
        Spacer(modifier = Modifier.weight(1f))

        if (offer.isEmployeeCoupon()) {
            EmployeeBadge(offer.isEnabled(), IconBadgeSize.LARGE)
        }
        // Both badges require applicability visibility. Infinite coupons get the infinite badge
        // instead of the applicability badge.
        if (offer.isApplicabilityBadgeVisible()) {
            if (offer.isInfinite()) {
                InfiniteBadge(isEnabled = offer.isEnabled(), size = IconBadgeSize.LARGE)
            } else {
                ApplicabilityBadge(
                    item = offer,
                    size = BadgeSize.LARGE,
                    backgroundColor = currentTierColor ?: ShimmerTheme.colors.applicabilityBadgeBackground,
                    foreground = currentTierForegroundColor ?: ShimmerTheme.colors.applicabilityBadgeForeground,
                )
            }
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.weight(1f))
            // This uses the precomputed isExpiring, which already folds in the time-limit validity
            // check. The expiring badge sits before the value badge.
            if (isExpiring) {
                ExpiringBadge(offer.isEnabled(), IconBadgeSize.LARGE)
            }
            if (offer.isValueBadgeVisible()) {
                ValueBadge(
                    item = offer,
                    size = BadgeSize.LARGE,
                    backgroundColor = currentTierColor ?: ShimmerTheme.colors.valueBadgeBackground,
                    foreground = currentTierForegroundColor ?: ShimmerTheme.colors.valueBadgeForeground,
                )
            }
        }
    }
}
