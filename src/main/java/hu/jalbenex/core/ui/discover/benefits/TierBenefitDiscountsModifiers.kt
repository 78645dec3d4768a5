package hu.jalbenex.core.ui.discover.benefits

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import hu.jalbenex.core.domain.model.TierLevel

// The benefits table's optional modifiers (BenefitsTabDiscountsSection adds each only when its
// predicate holds): the pinned column's shadow, the selected tier's position, badge border and
// rewards background.

fun tierFixFirstColModifier(
    shape: RoundedCornerShape,
    blurRadiusState: State<Float>,
    offsetYState: State<Float>,
): @Composable Modifier.() -> Modifier = { tierBenefitDiscountsFixFirstColShadow(shape, blurRadiusState, offsetYState) }

fun tierPositionModifier(onPositioned: (Int) -> Unit): @Composable Modifier.() -> Modifier =
    { tierBenefitDiscountsTierColPositioned(onPositioned) }

fun tierBadgeModifier(tier: TierLevel): @Composable Modifier.() -> Modifier = { tierBenefitDiscountsTierColBorder(tier) }

fun tierRewardsModifier(tier: TierLevel): @Composable Modifier.() -> Modifier = { tierBenefitDiscountsTierColBackground(tier) }

/** Scrolls the tiers so that [position] lands [offsetPx] from the row's start. */
suspend fun scrollToTier(scrollState: ScrollState, offsetPx: Int, position: Int) =
    scrollState.scrollToOffset(offsetPx, mutableIntStateOf(position))
