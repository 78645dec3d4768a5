/*
 * Fills the element's background, in the theme's medium shape, with a color from the current color
 * scheme chosen by tier level.
 */
package hu.jalbenex.core.ui.discover.benefits

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalShapeScheme

@Composable
fun Modifier.tierBenefitDiscountsTierColBackground(tier: TierLevel): Modifier = this.background(
    when (tier) {
        // The when is an expression with no else branch, so it must cover every TierLevel value;
        // adding a new level will not compile until a branch is added here.
        TierLevel.Tier_Level_1 -> LocalColorModeScheme.current.tier_backgroundOK
        TierLevel.Tier_Level_2 -> LocalColorModeScheme.current.tier_backgroundSV
        TierLevel.Tier_Level_3 -> LocalColorModeScheme.current.tier_backgroundV
        TierLevel.Tier_Level_4 -> LocalColorModeScheme.current.tier_backgroundK
    }, LocalShapeScheme.current.medium
)
