/*
 * Builds the tiers tab of the discover screen as one vertically scrolling column holding two
 * cards, one explaining tier levels and one showing points per tier. TiersTab takes a navigation
 * callback and passes it only to HowTierLevelsWorkSection, whose link button calls it with
 * TO_COMPETITIONS. All visible text is looked up with getRemoteStringFor from string resource ids.
 * Colors, shapes and text styles come from the local theme composition locals, so these
 * composables must run inside a theme that provides them. TierBar is a RowScope extension and can
 * only be called from inside a Row, as HowManyPointsYouNeedToLevelUpSection does.
 */
package hu.jalbenex.core.ui.discover.tiers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import hu.jalbenex.core.ui.compose.component.common.BottomNavbarSpacer
import hu.jalbenex.core.ui.compose.component.common.LinkButton
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor
import hu.jalbenex.core.ui.compose.extensions.highlightPartOfText
import hu.jalbenex.core.ui.R
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme as localColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalShapeScheme as localShapeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme as localTypographyScheme
import hu.jalbenex.core.ui.discover.DiscoverProgramNavigationTarget

@Composable
fun TiersTab(navigationCallback: (DiscoverProgramNavigationTarget) -> Unit) {
    // Scrolling goes on the outer column, so both cards and the closing spacer move together when
    // their total height exceeds the screen.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
    ) {
        HowTierLevelsWorkSection(navigationCallback)
        Spacer(modifier = Modifier.height(16.dp))
        HowManyPointsYouNeedToLevelUpSection()
        // Placed last so that the space BottomNavbarSpacer takes comes after both cards, at the
        // end of the scrolled content.
        BottomNavbarSpacer()
    }
}

@Composable
fun HowTierLevelsWorkSection(navigationCallback: (DiscoverProgramNavigationTarget) -> Unit) {
    val colorScheme = localColorModeScheme.current
    val shapeScheme = localShapeScheme.current
    val typographyScheme = localTypographyScheme.current
    // The 16 dp horizontal padding comes before background, so it forms a margin outside the card.
    // The 24 dp padding comes after, so it insets the content inside the card. Swapping the two
    // would move the card edge.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(color = colorScheme.cardBackground, shape = shapeScheme.container)
                .padding(24.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = getRemoteStringFor(R.string.how_tier_levels_work_title),
            color = colorScheme.silverTierBackground,
            style = typographyScheme.title,
        )
        NumberedList()
        // Alignment.End is available because this call sits in the Column's scope, and it pushes
        // the button to the card's right edge.
        LinkButton(
            text = getRemoteStringFor(R.string.discover_program_highlights_button_text),
            modifier = Modifier.align(Alignment.End),
            onPress = { navigationCallback(DiscoverProgramNavigationTarget.TO_COMPETITIONS) },
        )
    }
}

@Composable
fun NumberedList() {
    val typographyScheme = localTypographyScheme.current
    // Width of the number column, one line of body text high
    val indexSize =
        with(LocalDensity.current) {
            // With a body line height of 24 sp at font scale 1, the number column is 24 dp wide.
            // It grows with the user's font scale, so the numbers keep fitting.
            typographyScheme.body.lineHeight
                .toDp()
        }
    // Each pair is a text resource and the highlight resource passed with it. Adding an item here
    // means adding a matching pair of strings, and its number follows from its position.
    val items =
        listOf(
            R.string.how_tier_levels_work_item1_text to R.string.how_tier_levels_work_item1_highlight,
            R.string.how_tier_levels_work_item2_text to R.string.how_tier_levels_work_item2_highlight,
            R.string.how_tier_levels_work_item3_text to R.string.how_tier_levels_work_item3_highlight,
            R.string.how_tier_levels_work_item4_text to R.string.how_tier_levels_work_item4_highlight,
            R.string.how_tier_levels_work_item5_text to R.string.how_tier_levels_work_item5_highlight,
        )
    Column(
        modifier = Modifier.padding(vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Destructuring takes the pair apart into its two resource ids. The index is zero-based,
        // so the first item shows as "1. ".
        items.forEachIndexed { index, (textId, highlightId) ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                val colorScheme = localColorModeScheme.current
                // Fixed width with end alignment puts the dots of every number in the same column,
                // so each item's text starts at the same x position.
                Text(
                    text = "${index + 1}. ",
                    modifier = Modifier.width(indexSize),
                    color = colorScheme.bodyText,
                    textAlign = TextAlign.End,
                    style = typographyScheme.body,
                )
                // Both strings are fetched and passed to highlightPartOfText, and the text
                // composable below shows its result.
                val text =
                    highlightPartOfText(
                        getRemoteStringFor(textId),
                        getRemoteStringFor(highlightId),
                    )
                Text(
                    text = text,
                    color = colorScheme.bodyText,
                    style = typographyScheme.body,
                )
            }
        }
    }
}

@Composable
fun HowManyPointsYouNeedToLevelUpSection() {
    val colorScheme = localColorModeScheme.current
    val shapeScheme = localShapeScheme.current
    val typographyScheme = localTypographyScheme.current
    // Each bar has a heightSpace, the empty space above its labels. These grow from bronze (32 dp)
    // to platinum (72 dp), so the list order is also the left-to-right order of the rising bars.
    val tierBarData =
        listOf(
            TierBarData(
                heightSpace = 32.dp,
                textRes = R.string.level_up_bronze,
                badgeTextRes = R.string.level_up_bronze_points,
                backgroundColor = colorScheme.bronzeTierBackground,
                badgeBackgroundColor = colorScheme.bronzeTierBadgeBackground,
                textColor = colorScheme.tierBlue,
            ),
            TierBarData(
                heightSpace = 41.dp,
                textRes = R.string.level_up_silver,
                badgeTextRes = R.string.level_up_silver_points,
                backgroundColor = colorScheme.silverTierBackground,
                badgeBackgroundColor = colorScheme.silverTierBadgeBackground,
                textColor = colorScheme.tierDarkBlue,
            ),
            TierBarData(
                heightSpace = 56.dp,
                textRes = R.string.level_up_gold,
                badgeTextRes = R.string.level_up_gold_points,
                backgroundColor = colorScheme.goldTierBackground,
                badgeBackgroundColor = colorScheme.goldTierBadgeBackground,
                textColor = colorScheme.tierOrange,
            ),
            TierBarData(
                heightSpace = 72.dp,
                textRes = R.string.level_up_platinum,
                badgeTextRes = R.string.level_up_platinum_points,
                backgroundColor = colorScheme.platinumTierBackground,
                badgeBackgroundColor = colorScheme.platinumTierBadgeBackground,
                textColor = colorScheme.tierPink,
            ),
        )
    // Same card layout as the tier levels card: outer 16 dp margin, background, then 24 dp inner
    // padding.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(color = colorScheme.cardBackground, shape = shapeScheme.container)
                .padding(24.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = getRemoteStringFor(R.string.how_many_points_you_need_to_level_up_title),
            color = colorScheme.silverTierBackground,
            style = typographyScheme.title,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Bars of different heights stand on a common baseline
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            // Each bar takes weight 1f, so the four share the row width equally after the three 8
            // dp gaps. For example, a 360 dp screen leaves 360 - 32 - 48 = 280 dp of card content,
            // minus 24 dp of gaps, so each bar is 64 dp wide.
            tierBarData.forEach { data ->
                TierBar(data)
            }
        }
    }
}

@Composable
fun RowScope.TierBar(data: TierBarData) {
    val shapeScheme = localShapeScheme.current
    val typographyScheme = localTypographyScheme.current
    // The background is applied before padding, so colour fills the whole bar. The bottom padding
    // only keeps the badge off the bar's lower edge.
    Column(
        modifier =
            Modifier
                .weight(1f)
                .background(data.backgroundColor, shapeScheme.container)
                .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // Only this spacer differs between bars. The label lines below are the same size in each
        // bar, so platinum stands 72 - 32 = 40 dp taller than bronze.
        Spacer(modifier = Modifier.height(data.heightSpace))
        // Limiting the label to one ellipsized line keeps a long translation in a narrow bar from
        // wrapping. Wrapping would add height and break the steady rise between bars.
        Text(
            text = getRemoteStringFor(data.textRes),
            color = data.textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typographyScheme.label,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // fillMaxWidth stretches the badge across the bar's width minus its 16 dp of horizontal
        // padding, so its background and centred text span the bar.
        Text(
            text = getRemoteStringFor(data.badgeTextRes),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(data.badgeBackgroundColor, shapeScheme.badge),
            color = data.textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typographyScheme.caption,
        )
    }
}
