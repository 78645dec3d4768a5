package hu.jalbenex.core.ui.compose.component.common.tabbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalShapeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme

import kotlinx.coroutines.launch

/**
 * A tab bar composable that displays a [TabRow] and a [HorizontalPager] to allow swiping between different screens.
 *
 * This component provides a navigation experience similar to a ViewPager, allowing users to switch between
 * different content views by tapping on the tabs or swiping horizontally. The selected tab is highlighted, and
 * an indicator moves to the currently displayed page.
 *
 * The tab bar appearance is customized using the scheme theme and the tab row uses a gradient background.
 * @param tabs A list of [TabItem] objects, where each item represents a tab's title and the content screen
 * to be displayed when that tab is selected.
 * @param initialPage The page to show initially. Defaults to 0 (the first tab).
 * @param pagerModifier A [Modifier] to be applied to the [HorizontalPager] itself.
 */
@Composable
fun CoreTabBar(
    tabs: List<TabItem>,
    modifier: Modifier = Modifier,
    initialPage: Int = 0,
    pagerModifier: Modifier = Modifier,
) {
    // The page count is read through the lambda, so it follows the size of tabs. initialPage is
    // only used when the state is first remembered.
    val pagerState = rememberPagerState(initialPage = initialPage) { tabs.count() }
    // Tab clicks launch the page animation in this scope, which is cancelled when the composable
    // leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        val scheme = LocalColorModeScheme.current
        // Order matters here. The padding comes before the clip, so the rounded left edge sits
        // 16dp in. The clip comes before both backgrounds, so both are rounded. The gradient is
        // drawn over the solid colour.
        val brushModifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp)
            .clip(RoundedCornerShape(topStart = 32.dp, bottomStart = 32.dp))
            .background(scheme.regionTabBarBackground, shape = RectangleShape)
            .background(
                brush =
                    Brush.linearGradient(
                        listOf(
                            scheme.regionTabBarGradientBackground1,
                            scheme.regionTabBarGradientBackground2
                        ),
                        start = Offset.Zero,
                        end = Offset(Float.POSITIVE_INFINITY, 0f)
                    ),
                shape = RectangleShape
            )

        // An unspecified container colour keeps TabRow from painting over the backgrounds in
        // brushModifier.
        TabRow(
            // Our selected tab is our current page
            selectedTabIndex = pagerState.currentPage,

            modifier = brushModifier,
            containerColor = Color.Unspecified,
            indicator = { tabPositions ->
                val scheme = LocalShapeScheme.current
                val colorScheme = LocalColorModeScheme.current
                TabRowDefaults.PrimaryIndicator(
                    with(TabRowDefaults) {
                        // The indicator is placed from tabPositions at the current page, so it
                        // relies on the page count matching the number of tabs.
                        Modifier.padding(top = 4.dp, bottom = 4.dp)
                            .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                    },
                    width = 32.dp,
                    height = 2.dp,
                    shape = scheme.shape,
                    color = colorScheme.regionTabBarIndicator,
                )
            },
            divider = {}
        ) {
            // The tab index ix is also the pager page index, so tapping a tab scrolls to its own
            // screen.
            tabs.forEachIndexed { ix, tabItem: TabItem ->
                val isSelected = pagerState.currentPage == ix
                // Both text passes sit in one Box, and the first always uses selectedStyle. The
                // Box is therefore sized for the selected style either way, so the label does not
                // shift when selection changes.
                Tab(
                    selected = isSelected,
                    onClick = {
                        coroutineScope.launch {
                            // animateScrollToPage suspends, so it runs in a launched coroutine
                            // rather than in the click handler.
                            pagerState.animateScrollToPage(ix)
                        }
                    },
                    interactionSource = NoInteractionSource(),
                    modifier = Modifier.width(115.dp),
                    text = {
                        Box(contentAlignment = Alignment.Center) {
                            // Dual rendering: first draws the text in transparent color with the selected textstyle,
                            // second draws it in the tab bar text color with the selected textstyle if selected,
                            // or with the unselected textstyle if not selected
                            repeat(2) { iteration ->
                                Text(
                                    text = tabItem.title,
                                    color =
                                    if (iteration == 0)
                                        Color.Transparent
                                    else
                                        LocalColorModeScheme.current.regionTabBarText,
                                    style =
                                    if (!isSelected && iteration != 0)
                                        LocalTypographyScheme.current.unselectedStyle
                                    else
                                        LocalTypographyScheme.current.selectedStyle,
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }
                    }
                )
            }
        }
        // The page always lies in 0 until tabs.count(), since the pager takes its count from tabs.
        HorizontalPager(
            state = pagerState,
            modifier = pagerModifier,
        ) { page ->
            // Our page content
            tabs[page].screen()
        }
    }
}
