package hu.jalbenex.core.ui.discover

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.compose.component.common.tabbar.CoreTabBar
import hu.jalbenex.core.ui.compose.component.common.tabbar.TabItem
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.discover.earningpoints.EarningPointsTab
import hu.jalbenex.core.ui.discover.tiers.TiersTab

/**
 * Discover the programme: how points are earned and how the tiers work, one tab each.
 */
@AndroidEntryPoint
class DiscoverProgramFragment : Hilt_DiscoverProgramFragment<DiscoverProgramViewState>() {

    override val viewModel: DiscoverProgramViewModel by viewModels()

    override val screenName: ScreenName? = null

    @Composable
    override fun composeContent(viewState: DiscoverProgramViewState?) {
        // The tabs' links (modals, invite a friend, survey, badge, competitions) lead nowhere yet:
        // their screens are not joined to this one.
        val navigationCallback: (DiscoverProgramNavigationTarget) -> Unit = {}
        Column(Modifier.fillMaxSize().background(LocalColorModeScheme.current.backgroundDefault)) {
            CoreTabBar(
                tabs = listOf(
                    TabItem(getRemoteStringFor(R.string.discover_program_tab_earning_points)) { EarningPointsTab(navigationCallback) },
                    TabItem(getRemoteStringFor(R.string.discover_program_tab_tiers)) { TiersTab(navigationCallback) },
                ),
            )
        }
    }
}
