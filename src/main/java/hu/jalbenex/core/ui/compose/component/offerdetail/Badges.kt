/*
 * Lays out the badge stack of an offer detail header inside a fixed 246dp square, with employee
 * and applicability or infinity badges above a row of expiry and value badges. Before layout it
 * derives an expiring flag. For tier static reward coupons it also picks a pair of tier colours
 * that override the default applicability and value badge colours.
 */
package hu.jalbenex.core.ui.compose.component.offerdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.data.network.model.loyalty.BenefitType
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.ui.compose.component.common.badge.BadgeSize
import hu.jalbenex.core.ui.compose.component.common.badge.IconBadgeSize
import hu.jalbenex.core.ui.compose.component.rewards.offers.ApplicabilityBadge
import hu.jalbenex.core.ui.compose.component.rewards.offers.EmployeeBadge
import hu.jalbenex.core.ui.compose.component.rewards.offers.ExpiryBadge
import hu.jalbenex.core.ui.compose.component.rewards.offers.InfinityBadge
import hu.jalbenex.core.ui.compose.component.rewards.offers.ValueBadge
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme

@Composable
fun Badges(offer: CouponItem) {
    val context = LocalContext.current
    // Expiring needs both isExpiring(context) and a timeLimit that is absent or valid; for
    // example, an expiring offer whose timeLimit.valid is false shows no expiry badge.
    val isExpiring = offer.isExpiring(context) && (offer.timeLimit?.valid ?: true)

    // Handling static reward coupons
    var backgroundColor: Color? = null
    var textColor: Color? = null

    if (offer.type == BenefitType.TIER_STATIC_REWARD) {
        // A static reward without currentTier keeps both colours null and renders with the
        // defaults; each when is exhaustive over TierLevel, so adding a level forces a new colour
        // here.
        offer.currentTier?.let { currentTier ->
            backgroundColor = when (currentTier) {
                TierLevel.Tier_Level_1 -> LocalColorModeScheme.current.tier1BadgeBackground
                TierLevel.Tier_Level_2 -> LocalColorModeScheme.current.tier2BadgeBackground
                TierLevel.Tier_Level_3 -> LocalColorModeScheme.current.tier3BadgeBackground
                TierLevel.Tier_Level_4 -> LocalColorModeScheme.current.tier4BadgeBackground
            }
            textColor = when (currentTier) {
                TierLevel.Tier_Level_1 -> LocalColorModeScheme.current.tier1BadgeText
                TierLevel.Tier_Level_2 -> LocalColorModeScheme.current.tier2BadgeText
                TierLevel.Tier_Level_3 -> LocalColorModeScheme.current.tier3BadgeText
                TierLevel.Tier_Level_4 -> LocalColorModeScheme.current.tier4BadgeText
            }
        }
    }

    Column(
        modifier = Modifier
            .size(246.dp)
            .padding(bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weighted spacer absorbs the free height, so the badges are pushed to the bottom of
        // the 246dp box, just above its 12dp bottom padding.
        Spacer(modifier = Modifier.weight(1f))
        if (offer.isEmployeeCoupon) {
            EmployeeBadge(isEnabled = offer.isEnabled, iconBadgeSize = IconBadgeSize.LARGE)
        }
        if (offer.isApplicabilityBadgeVisible) {
            // Infinite offers replace the applicability badge with an infinity icon, which ignores
            // the tier colours.
            if (offer.isInfinite) {
                InfinityBadge(isEnabled = offer.isEnabled, iconBadgeSize = IconBadgeSize.LARGE)
            } else {
                ApplicabilityBadge(
                    offer = offer,
                    badgeSize = BadgeSize.LARGE,
                    backgroundColor = backgroundColor ?: LocalColorModeScheme.current.applicabilityBadgeBackground,
                    textColor = textColor ?: LocalColorModeScheme.current.applicabilityBadgeText
                )
            }
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Inside the row, this spacer takes the leftover width, so the expiry and value badges
            // sit at the end edge.
            Spacer(modifier = Modifier.weight(1f))
            if (isExpiring) {
                ExpiryBadge(isEnabled = offer.isEnabled, iconBadgeSize = IconBadgeSize.LARGE)
            }
            if (offer.isValueBadgeVisible) {
                ValueBadge(
                    offer = offer,
                    badgeSize = BadgeSize.LARGE,
                    backgroundColor = backgroundColor ?: LocalColorModeScheme.current.valueBadgeBackground,
                    textColor = textColor ?: LocalColorModeScheme.current.valueBadgeText
                )
            }
        }

    }
}
