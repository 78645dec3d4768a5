/*
 * Outlines the element with a 2 dp circular border, colored by the tier_tableHead color from the
 * current color scheme that matches the given tier.
 */
package hu.jalbenex.core.ui.discover.benefits

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme

@Composable
fun Modifier.tierBenefitDiscountsTierColBorder(tier: TierLevel): Modifier = this.border(
        2.dp,
        when (tier) {
            // The mapping follows the background modifier's but uses the tableHead colors. There
            // is no else branch, so a new TierLevel value also needs a branch here.
            TierLevel.Tier_Level_1 -> LocalColorModeScheme.current.tier_tableHeadOK
            TierLevel.Tier_Level_2 -> LocalColorModeScheme.current.tier_tableHeadSV
            TierLevel.Tier_Level_3 -> LocalColorModeScheme.current.tier_tableHeadV
            TierLevel.Tier_Level_4 -> LocalColorModeScheme.current.tier_tableHeadK
        },
        CircleShape
    )
