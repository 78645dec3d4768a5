/*
 * Draws the benefits tab's discount table: a fixed first column lists every non-empty benefit row,
 * and beside it a horizontally scrolling strip holds one column per tier level, each followed by a
 * thin separator or, for the last tier, a closing end piece. All columns share one
 * DynamicSizeScope, and elements registered under the same key ("header", "tierName") or the same
 * row index are sized through it, so rows in different columns can line up. The column whose tier
 * equals the user's level reports a position through a callback; that sets focusedIndex, which
 * drives the scroll effect. The scroll state's canScrollBackward is passed back to the fixed
 * column, which adds an animated extra modifier once the strip has moved off its start.
 */
package hu.jalbenex.core.ui.discover.benefits

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.ui.compose.component.common.DynamicSizeContainer
import hu.jalbenex.core.ui.compose.component.common.DynamicSizeScope
import ui.effects.clickable as clickableWithoutEffect
import hu.jalbenex.core.ui.compose.extensions.highlightPartOfText
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor
import hu.jalbenex.core.ui.compose.modifier.extension.optionalWithPredicate
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalDimensionScheme
import hu.jalbenex.core.ui.compose.theme.LocalShapeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme
import hu.jalbenex.core.ui.discover.DiscoverProgramNavigationTarget

private val smallSpacing = 16.dp
private val tinySpacing = 8.dp
private val largeSpacing = 32.dp
/**
 * Width of the fixed first column; the scroll offset and the placeholder at the head of the strip
 * both use it, so changing it moves both.
 */
private val firstColumnWidth = 160.dp
/**
 * Equals smallSpacing (16dp) and is also the width of every separator between tier columns.
 */
private val firstColumnPadding = smallSpacing
/**
 * badgeSize and badgePadding also set the height of the separator's top block, so they must stay
 * in step with the badge drawn in each tier column.
 */
private val badgeSize = 72.dp
private val badgePadding = 6.dp

@Composable
fun BenefitsTabDiscountsSection(
    level: TierLevel?,
    navigationCallback: (DiscoverProgramNavigationTarget) -> Unit
) {
    // Keeps only rows whose isEmpty() is false; this list's size and indices give every column its
    // row count, itemModifier keys and divider placement.
    val list = benefitRows.filter {
        !it.isEmpty()
    } as ArrayList<BenefitRow>
    val scrollState = rememberScrollState()
    // Index reported by the selected tier column; it starts at 0 and only changes when a column
    // with tier == level is positioned, so with a null level it stays 0.
    var focusedIndex by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // Fixed column plus gap, 160dp + 16dp = 176dp, converted to pixels at the current density and
    // handed to scrollToTier together with the index.
    val offsetPx = with(density) { (firstColumnWidth + firstColumnPadding).roundToPx() }

    // Keyed on focusedIndex, so it runs once on first composition with index 0 and again each time
    // the reported index changes, cancelling any run still in progress.
    LaunchedEffect(focusedIndex) {
        scrollToTier(scrollState, offsetPx, focusedIndex)
    }

    Box {
        DynamicSizeContainer {
            val scope = this
            // Only the start corners of the scrolling strip are clipped round; the end piece draws
            // its own rounded corners.
            Row(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(
                            topStart = LocalDimensionScheme.current.radii.large,
                            bottomStart = LocalDimensionScheme.current.radii.large
                        )
                    )
                    .horizontalScroll(scrollState),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Empty box as wide as the fixed column, so the first tier column starts after the
                // space the fixed column occupies.
                TierBenefitDiscountsFixFirstColPlaceholder()
                TierLevel.entries.forEachIndexed { index, tier ->
                    val onTierPositioned = remember { { position: Int -> focusedIndex = position } }
                    TierBenefitDiscountsTierCol(scope, list, tier, level, onTierPositioned)
                    // Every tier but the last is followed by a separator and the last by the 40dp
                    // end piece, so the four tiers give three separators and one end piece.
                    if (index < TierLevel.entries.size - 1) {
                        TierBenefitDiscountsTierColSeparator(scope, list.size)
                    } else {
                        TierBenefitDiscountsLastRow(scope, list.size)
                    }
                }
            }
            Box {
                // The corner square is drawn only when the large radius is positive; it fills the
                // bottom-end corner of this box with the surface colour.
                if (LocalDimensionScheme.current.radii.large > 0.dp) {
                    Box(
                        modifier = Modifier
                            .size(LocalDimensionScheme.current.radii.large)
                            .align(Alignment.BottomEnd)
                            .background(LocalColorModeScheme.current.surface, RectangleShape)
                    )
                }
                // canScrollBackward turns true once the strip has scrolled away from its start,
                // which switches on the fixed column's extra styling.
                TierBenefitDiscountsFixFirstCol(scope, list, scrollState.canScrollBackward, navigationCallback)
            }
        }
    }

}

@Composable
fun TierLevel.CheckmarkIcon() {
    // One 24dp drawable per tier; the when lists all four entries with no else, so adding a
    // TierLevel stops this from compiling until it gets a drawable.
    Image(
        painter = painterResource(
            when (this) {
                TierLevel.Tier_Level_1 -> R.drawable.ic_donut_level_1
                TierLevel.Tier_Level_2 -> R.drawable.ic_donut_level_2
                TierLevel.Tier_Level_3 -> R.drawable.ic_donut_level_3
                TierLevel.Tier_Level_4 -> R.drawable.ic_donut_level_4
            }
        ),
        contentDescription = null,
        modifier = Modifier.size(24.dp)
    )
}

@Composable
private fun DiscountDivider(modifier: Modifier = Modifier) {
    // A 1dp line with 12dp above and below, so each divider takes 25dp of height; the row spacers
    // reuse it to keep their spacing in step with the rows.
    Divider(
        modifier = modifier.padding(vertical = 12.dp),
        thickness = 1.dp,
        color = LocalColorModeScheme.current.colorSubtleBg
    )
}

@Composable
private fun DynamicSizeScope.ItemSpacerPart(size: Int) {
    // The range is inclusive, so size + 1 boxes are emitted for indices 0..size, while dividers
    // follow only indices below size - 1; for size 3 that is four boxes with dividers after
    // indices 0 and 1.
    for (i in 0..size) {
        // Each box is sized through itemModifier under its row index, the same key the cells in
        // the first column and the tier columns use.
        Box(
            modifier = itemModifier(Modifier.fillMaxWidth(), i)
                .background(LocalColorModeScheme.current.surface, RectangleShape)
        )
        if (i < size - 1) {
            // The divider gets a surface background so the gap it leaves is filled like the rest
            // of the column.
            DiscountDivider(Modifier.background(LocalColorModeScheme.current.surface))
        }
    }
}


@Composable
private fun TierBenefitDiscountsFixFirstCol(
    scope: DynamicSizeScope,
    items: ArrayList<BenefitRow>,
    scrollableContent: Boolean,
    navigationCallback: (DiscoverProgramNavigationTarget) -> Unit
) {
    val shape = LocalShapeScheme.current.rounded
    // Both values animate with a default tween toward their targets; the State objects themselves,
    // not their current values, go to tierFixFirstColModifier.
    val blurValue = animateFloatAsState(targetValue = if (scrollableContent) 12f else 0f, animationSpec = tween())
    val paddingValue = animateFloatAsState(targetValue = if (scrollableContent) 2f else 0f, animationSpec = tween())

    // Padding is 16dp start and top, 8dp end and 32dp bottom; the 32dp matches the largeSpacing
    // blocks at the bottom of the separators and the end piece.
    Column(
        modifier = Modifier
            .width(firstColumnWidth)
            .optionalWithPredicate(predicate = scrollableContent, optionalModifierFactory = tierFixFirstColModifier(shape, blurValue, paddingValue))
            .background(LocalColorModeScheme.current.surface, shape)
            .padding(start = smallSpacing, top = smallSpacing, end = tinySpacing, bottom = largeSpacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Registered under "header" with an offset of -16dp, the negation of this column's top
        // padding; tier headers and the end piece use the same key with other offsets.
        Text(
            text = getRemoteStringFor(
                R.string.personal_discount
            ),
            modifier = scope.dynamicSize(
                Modifier,
                "header",
                -1 * smallSpacing
            ),
            color = LocalColorModeScheme.current.onSurface,
            style = LocalTypographyScheme.current.labelSmall
        )
        // 24dp gap (16 + 8) before the rows, the same total as the 16dp and 8dp top paddings above
        // the cells in each tier column.
        Spacer(modifier = Modifier.height(smallSpacing + tinySpacing))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each row is keyed by its list index through itemModifier, which lets the cell at
            // that index in every tier column share its size.
            items.forEachIndexed { index, item ->
                Row(
                    modifier = scope.itemModifier(Modifier, index),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(item.icon),
                        contentDescription = null,
                        modifier = Modifier
                    )
                    Spacer(modifier = Modifier.width(tinySpacing))
                    // Weighted with fill, so the title and hint take the width left after the
                    // icon, the gap and the optional info icon.
                    Column(
                        modifier = Modifier.weight(1f, true),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = getRemoteStringFor(item.title),
                            color = LocalColorModeScheme.current.onSurface,
                            style = LocalTypographyScheme.current.bodyLarge
                        )
                        // hint is optional; when it is null only the title is shown.
                        item.hint?.let {
                            Text(
                                text = getRemoteStringFor(it),
                                color = LocalColorModeScheme.current.onSurface,
                                style = LocalTypographyScheme.current.bodySmall
                            )
                        }
                    }
                    // The info icon appears only for rows with a modal; tapping it sends
                    // item.modalTarget() to the navigation callback with no click effect.
                    item.modal?.let {
                        Image(
                            painter = painterResource(R.drawable.ic_info),
                            contentDescription = null,
                            modifier = Modifier.padding(start = tinySpacing).size(smallSpacing)
                                .clickableWithoutEffect {
                                    navigationCallback(item.modalTarget())
                                },
                            colorFilter = ColorFilter.tint(LocalColorModeScheme.current.iconColor)
                        )
                    }
                }
                // Dividers go only between rows, so n rows get n - 1 dividers.
                if (index < items.size - 1) {
                    DiscountDivider()
                }
            }
        }
    }
}

@Composable
private fun TierBenefitDiscountsFixFirstColPlaceholder() {
    Box(modifier = Modifier.width(firstColumnWidth))
}

@Composable
private fun TierBenefitDiscountsLastRow(scope: DynamicSizeScope, size: Int) {
    // 40dp closing piece at the right end of the strip, stacked as a header block, the row spacers
    // and a bottom block.
    Column(
        modifier = Modifier.width(40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The offset works out to -8 + 16 + 8 = 16dp and is added to the "header" size, with the
        // 8dp top padding above the rounded block.
        Box(
            modifier = scope.dynamicHeight(
                Modifier
                    .padding(top = tinySpacing)
                    .fillMaxWidth(), "header", (-tinySpacing + smallSpacing + tinySpacing)
            ).background(
                LocalColorModeScheme.current.surface,
                RoundedCornerShape(
                    topStart = LocalDimensionScheme.current.radii.large,
                    topEnd = LocalDimensionScheme.current.radii.large,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            )
        )

        scope.ItemSpacerPart(size)

        // Only the bottom-end corner is rounded, closing the lower right of the table.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(largeSpacing)
                .background(
                    LocalColorModeScheme.current.surface,
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomStart = 0.dp,
                        bottomEnd = LocalDimensionScheme.current.radii.large
                    )
                )
        )
    }
}


@Composable
private fun TierBenefitDiscountsTierColSeparator(scope: DynamicSizeScope, size: Int) {
    Column(
        modifier = Modifier.width(firstColumnPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Leaves the tier name height plus half the badge (36dp) clear, so the coloured part
        // begins roughly at the badge's midline.
        Spacer(modifier = scope.dynamicHeight(Modifier, "tierName", badgeSize / 2))
        // 36 + 6 + 16 + 8 = 66dp: the badge's lower half, its bottom padding, and the two top
        // paddings above the tier column's first cell.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(badgeSize / 2 + badgePadding + smallSpacing + tinySpacing)
                .background(
                    LocalColorModeScheme.current.surface,
                    RoundedCornerShape(
                        topStart = LocalDimensionScheme.current.radii.small,
                        topEnd = LocalDimensionScheme.current.radii.small,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
        )
        scope.ItemSpacerPart(size)
        // The 32dp block lines up with the bottom padding below the rows in the other columns.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(largeSpacing)
                .background(
                    LocalColorModeScheme.current.surface
                )
        )
    }
}

@Composable
private fun TierBenefitDiscountsTierCol(
    scope: DynamicSizeScope,
    items: ArrayList<BenefitRow>,
    tier: TierLevel,
    level: TierLevel?,
    onPositioned: (Int) -> Unit
) {
    // A null level matches no tier, so no column is highlighted and none reports a position.
    val selected = tier == level
    // Only the selected column gets tierPositionModifier, so focusedIndex can only come from that
    // one column.
    Column(
        modifier = Modifier
            .width(84.dp)
            .background(LocalColorModeScheme.current.surface, RectangleShape)
            .optionalWithPredicate(selected, tierPositionModifier(onPositioned)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tier header is registered under "header" with no offset; CornerSize(50) on the
        // bottom corners is half the height, which gives it a fully rounded bottom.
        Column(
            modifier = scope.dynamicSize(
                Modifier.fillMaxWidth().background(
                    LocalColorModeScheme.current.tierSurface,
                    RoundedCornerShape(CornerSize(0), CornerSize(0), CornerSize(50), CornerSize(50))
                ), "header", null
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The tier name is registered under "tierName", the key the separators use to size
            // their top spacer.
            Text(
                text = getRemoteStringFor(
                    when (tier) {
                        TierLevel.Tier_Level_1 -> R.string.tier_level_1_name
                        TierLevel.Tier_Level_2 -> R.string.tier_level_2_name
                        TierLevel.Tier_Level_3 -> R.string.tier_level_3_name
                        TierLevel.Tier_Level_4 -> R.string.tier_level_4_name
                    }
                ),
                modifier = scope.dynamicSize(Modifier, "tierName", null)
                    .padding(bottom = 4.dp),
                color = LocalColorModeScheme.current.onSurface,
                style = LocalTypographyScheme.current.titleSmall
            )
            // The label is aligned to the bottom centre of this box, so it sits over the lower
            // part of the badge area.
            Box(contentAlignment = Alignment.TopCenter) {
                // The selected tier's badge also gets tierBadgeModifier on top of the circular
                // surface background.
                Box(
                    modifier = Modifier
                        .padding(start = badgePadding, end = badgePadding, bottom = badgePadding)
                        .size(badgeSize)
                        .background(LocalColorModeScheme.current.surface, CircleShape)
                        .optionalWithPredicate(
                            selected,
                            tierBadgeModifier(tier)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(
                            when (tier) {
                                TierLevel.Tier_Level_1 -> R.drawable.ic_tier_level_1
                                TierLevel.Tier_Level_2 -> R.drawable.ic_tier_level_2
                                TierLevel.Tier_Level_3 -> R.drawable.ic_tier_level_3
                                TierLevel.Tier_Level_4 -> R.drawable.ic_tier_level_4
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier
                    )
                }
                Text(
                    text = getRemoteStringFor(
                        when (tier) {
                            TierLevel.Tier_Level_1 -> R.string.tier_level_1_label
                            TierLevel.Tier_Level_2 -> R.string.tier_level_2_label
                            TierLevel.Tier_Level_3 -> R.string.tier_level_3_label
                            TierLevel.Tier_Level_4 -> R.string.tier_level_4_label
                        }
                    ),
                    color = tier.onTierTextColor,
                    style = LocalTypographyScheme.current.bodySmall,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .background(tier.badgeColor, LocalShapeScheme.current.badge)
                        .padding(start = 4.dp, end = 4.dp)
                )
            }
        }

        // Padding is split around the selected-only tierRewardsModifier: 16dp top and 16dp bottom
        // outside it, 8dp top and 16dp bottom inside, so unselected columns keep the same total
        // spacing.
        Column(
            modifier = Modifier
                .padding(top = smallSpacing, bottom = largeSpacing / 2)
                .optionalWithPredicate(selected, tierRewardsModifier(tier))
                .padding(top = tinySpacing, bottom = largeSpacing / 2),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A row with no entry for this tier in rewardMap is skipped entirely, so that index
            // gets neither a cell nor a divider in this column.
            items.forEachIndexed { index, item ->
                val benefit = item.rewardMap[tier] ?: return@forEachIndexed
                // An empty resolved text is shown as "-".
                val benefitValue = getRemoteStringFor(benefit.text).ifEmpty { "-" }
                val text = getRemoteStringFor(benefit.highlighted)
                val valueText = highlightPartOfText(
                    mainText = benefitValue,
                    partialText = text,
                    style = LocalTypographyScheme.current.bodyMedium
                )

                Box(modifier = scope.itemModifier(Modifier, index), contentAlignment = Alignment.Center) {
                    // The lock check comes first, so a locked tier shows the lock even where its
                    // value is the checkmark marker.
                    if (showLockIcon(tier, level)) {
                        Image(
                            painter = painterResource(R.drawable.ic_valuemodal_lock),
                            contentDescription = null,
                            modifier = Modifier
                        )
                    } else if (benefitValue == "[icon:checkmark]") {
                        tier.CheckmarkIcon()
                    } else {
                        // Shows the highlighted text built above; an empty benefit uses
                        // bodyMedium, any other uses bodySmall.
                        Text(
                            modifier = Modifier.padding(horizontal = 4.dp),
                            text = valueText,
                            color = LocalColorModeScheme.current.checkedColor,
                            style = if (benefit.isEmpty())
                                LocalTypographyScheme.current.bodyMedium else
                                LocalTypographyScheme.current.bodySmall,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // The divider test uses the full list size, not the number of cells actually drawn
                // in this column.
                if (index < items.size - 1) {
                    DiscountDivider()
                }
            }
        }
    }
}

private val TierLevel.onTierTextColor: Color
    @Composable get() = when (this) {
        TierLevel.Tier_Level_1 -> LocalColorModeScheme.current.onTierLevel1
        TierLevel.Tier_Level_2 -> LocalColorModeScheme.current.onTierLevel2
        TierLevel.Tier_Level_3 -> LocalColorModeScheme.current.onTierLevel3
        TierLevel.Tier_Level_4 -> LocalColorModeScheme.current.onTierLevel4
    }

/**
 * Background of the tier label, read per tier from the colour scheme in the same way as
 * onTierTextColor.
 */
private val TierLevel.badgeColor: Color
    @Composable get() = when (this) {
        TierLevel.Tier_Level_1 -> LocalColorModeScheme.current.tierLevel1Badge
        TierLevel.Tier_Level_2 -> LocalColorModeScheme.current.tierLevel2Badge
        TierLevel.Tier_Level_3 -> LocalColorModeScheme.current.tierLevel3Badge
        TierLevel.Tier_Level_4 -> LocalColorModeScheme.current.tierLevel4Badge
    }

// Tier 4 rewards are shown locked unless the user is already on tier 3 or 4,
// or locking is turned off by a resource flag.
@Composable
private fun showLockIcon(tier: TierLevel, level: TierLevel?): Boolean {
    // The resource flag is checked first: when it is true, nothing is locked, whatever the tier or
    // level.
    if (LocalContext.current.resources.getBoolean(R.bool.disable_tier_lock)) {
        return false
    }
    // For example, tier 4 with level Tier_Level_2 or null gives true, tier 4 with level
    // Tier_Level_3 gives false, and any other tier gives false.
    return tier == TierLevel.Tier_Level_4 && level != TierLevel.Tier_Level_3 && level != TierLevel.Tier_Level_4
}
