/*
 * Stores two composable lambdas as values: a grid-item header that stacks a headline over a body
 * line, both fetched through getRemoteString and coloured and styled from the theme's composition
 * locals, and an entry that renders EarningPointsTab with a no-op callback.
 */
package hu.jalbenex.core.ui.discover.earningpoints

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.ui.R
import hu.jalbenex.core.ui.compose.extensions.getRemoteString
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme

object ComposableSingletonsEarningPointsTab {
    val headerItem: @Composable (LazyGridItemScope.() -> Unit) = {
            Column(verticalArrangement = Arrangement.Top) {
                Text(
                    getRemoteString(R.string.molusm_earning_points_header),
                    color = LocalColorModeScheme.current.titleTextColor,
                    style = LocalTypographyScheme.current.headline)
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    getRemoteString(R.string.molusm_earning_points_subheader),
                    color = LocalColorModeScheme.current.textColor,
                    style = LocalTypographyScheme.current.body)
                // The trailing 24dp gap sits inside the header item itself, so it scrolls with the
                // header rather than belonging to the grid items after it.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    /**
     * The no-op callback is wrapped in remember so the same lambda instance is passed to
     * EarningPointsTab on every recomposition.
     */
    val earningPointsTab: @Composable () -> Unit = {
            EarningPointsTab(remember { {} })
        }
}
