/*
 * Builds the earning points tab as one two-column lazy grid. The header spans both columns, each
 * earningPointsGrid entry fills one cell, each additional row spans both, and a spacer closes the
 * list. Cards and rows only report taps: they pass a DiscoverProgramNavigationTarget to the
 * callback given by the caller, which decides what happens. All texts are looked up by resource id
 * through getRemoteStringFor.
 */
package hu.jalbenex.core.ui.discover.earningpoints

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.ui.compose.component.common.BottomNavbarSpacer
import hu.jalbenex.core.ui.compose.component.common.LinkButton
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalShapeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme
import hu.jalbenex.core.ui.discover.DiscoverProgramNavigationTarget
import ui.effects.clickable as clickableWithoutEffect

/**
 * The earning points tab: the header, a two-column grid of the ways to earn points
 * ([earningPointsGrid], an entry with a modal links to it), then the rows of
 * [additionalPointsRows], each leading to its target.
 */
@Composable
fun EarningPointsTab(navigationCallback: (DiscoverProgramNavigationTarget) -> Unit) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // maxLineSpan is 2 here, so the header takes a whole line and the entries start on a fresh
        // one.
        item(span = { GridItemSpan(maxLineSpan) }, content = ComposableSingletonsEarningPointsTab.headerItem)
        // One cell each. With five entries, the last sits alone on the third line, because the
        // full-width rows that follow need a whole line.
        items(earningPointsGrid) { entry -> EarningPointsGridItem(entry, navigationCallback) }
        // Each spans both columns, so these appear one per line below the grid entries.
        items(additionalPointsRows, span = { GridItemSpan(maxLineSpan) }) { row ->
            AdditionalPointsRow(row, navigationCallback)
        }
        // Comes last and spans the line, so it sits below every row.
        item(span = { GridItemSpan(maxLineSpan) }) { BottomNavbarSpacer() }
    }
}

/**
 * One card: icon, title and main text, then the secondary text and the more-info link only when
 * the entry has them. The card itself takes no taps; only its link reports the modal's target to
 * the callback.
 */
@Composable
private fun EarningPointsGridItem(entry: EarningPointsGridEntry, navigationCallback: (DiscoverProgramNavigationTarget) -> Unit) {
    val colors = LocalColorModeScheme.current
    val typography = LocalTypographyScheme.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.cardBackground, LocalShapeScheme.current.cardShape)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // A null contentDescription leaves the icon out of accessibility announcements.
        Image(painter = painterResource(entry.icon), contentDescription = null)
        Text(getRemoteStringFor(entry.title), color = colors.titleTextColor, style = typography.titleSmall)
        Text(getRemoteStringFor(entry.mainText), color = colors.textColor, style = typography.bodyMedium)
        entry.secondaryText?.let {
            Text(getRemoteStringFor(it), color = colors.textSecondary, style = typography.bodySmall)
        }
        // Entries without a modal show no link.
        entry.modal?.let { modal ->
            LinkButton(text = getRemoteStringFor(modal.moreInfoText), onPress = { navigationCallback(modal.moreInfoModal) })
        }
    }
}

/**
 * Unlike a grid card, the whole row is the tap target and always reports its navigationTarget.
 */
@Composable
private fun AdditionalPointsRow(row: AdditionalPointsRowConfig, navigationCallback: (DiscoverProgramNavigationTarget) -> Unit) {
    // The padding comes after the click modifier, so the 12 dp inset inside the card also takes
    // taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalColorModeScheme.current.cardBackground, LocalShapeScheme.current.cardShape)
            .clickableWithoutEffect { navigationCallback(row.navigationTarget) }
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painter = painterResource(row.icon), contentDescription = null)
        Text(
            getRemoteStringFor(row.mainText),
            color = LocalColorModeScheme.current.textColor,
            style = LocalTypographyScheme.current.body,
        )
    }
}
