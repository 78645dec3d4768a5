package hu.jalbenex.core.ui.discover

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.ui.common.navigate
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.BottomNavigationViewHandler
import hu.jalbenex.core.R
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.compose.component.common.CoreModal
import hu.jalbenex.core.ui.compose.component.common.tabbar.CoreTabBar
import hu.jalbenex.core.ui.compose.component.common.tabbar.TabItem
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.discover.benefits.BenefitsTab
import hu.jalbenex.core.ui.discover.benefits.CarWashUpdateModalContent
import hu.jalbenex.core.ui.discover.benefits.FreeRoadsideAssistanceModalContent
import hu.jalbenex.core.ui.discover.earningpoints.BirthdaySurpriseModalContent
import hu.jalbenex.core.ui.discover.earningpoints.LimoInfoModalContent
import hu.jalbenex.core.ui.discover.earningpoints.PlugeeInfoModalContent
import hu.jalbenex.core.ui.rewards.RewardsData
import hu.jalbenex.core.ui.discover.earningpoints.EarningPointsTab
import hu.jalbenex.core.ui.discover.tiers.TiersTab

/**
 * Discover the programme: how points are earned, how the tiers work and their benefits, one tab each.
 */
@AndroidEntryPoint
class DiscoverProgramFragment : Hilt_DiscoverProgramFragment<DiscoverProgramViewState>() {

    override val viewModel: DiscoverProgramViewModel by viewModels()

    override val screenName: ScreenName? = null

    @Composable
    override fun composeContent(viewState: DiscoverProgramViewState?) {
        // The modal targets open their modal over the tabs, the promotions, invite a friend, survey and
        // badge targets the profile's screens of those names; competitions and the charging tablet view
        // lead nowhere yet: no screen is named for them.
        val navigationCallback: (DiscoverProgramNavigationTarget) -> Unit = { onNavigate(it) }
        Column(Modifier.fillMaxSize().background(LocalColorModeScheme.current.backgroundDefault)) {
            CoreTabBar(
                tabs = listOf(
                    TabItem(getRemoteStringFor(R.string.discover_program_tab_earning_points)) { EarningPointsTab(navigationCallback) },
                    TabItem(getRemoteStringFor(R.string.discover_program_tab_tiers)) { TiersTab(navigationCallback) },
                    // The member's tier once loaded (none before).
                    TabItem(getRemoteStringFor(R.string.discover_program_tab_benefits)) { BenefitsTab(viewState?.tier, navigationCallback) { goToCoupons() } },
                ),
            )
        }
    }

    private fun onNavigate(target: DiscoverProgramNavigationTarget) {
        if (target == DiscoverProgramNavigationTarget.GoToPromotions) {
            // No promo code is handed on (PromotionsListFragmentArgs needs the key).
            (activity as? BottomNavigationViewHandler)?.navigateToItem(R.id.nav_graph_profile, R.id.promotionsListFragment, null, bundleOf("promoCode" to null))
        } else if (target == DiscoverProgramNavigationTarget.GoToInviteAFriend || target == DiscoverProgramNavigationTarget.FillOutASurvey ||
            target == DiscoverProgramNavigationTarget.EarnABadge) {
            viewModel.openProfileScreen(target)
        } else {
            showModal(target)
        }
    }

    override fun onEvent(event: UIEvent) {
        if (event is DiscoverProgramViewModel.OpenProfileScreen) {
            (activity as? BottomNavigationViewHandler)?.navigateToItem(R.id.nav_graph_profile, event.destinationId, null, event.arguments)
        }
    }

    /** The rewards tab at its coupons, as the home screen's coupons tile opens them (DashboardNavigationAction kind 0). */
    private fun goToCoupons() {
        navigate(this, R.id.rewards, false, bundleOf("rewardsData" to RewardsData(null, "START_DESTINATION_COUPONS")))
    }

    /** Shows the modal of [target] in a [CoreModal]; a target without a modal does nothing. */
    private fun showModal(target: DiscoverProgramNavigationTarget) {
        val title: Int? = when (target) {
            DiscoverProgramNavigationTarget.FreeRoadsideAssistanceModal, DiscoverProgramNavigationTarget.CarWashUpdateModal -> null
            DiscoverProgramNavigationTarget.MOLLimoInfoModal -> R.string.limo_info_modal_title
            DiscoverProgramNavigationTarget.PlugeeInfoModal -> R.string.plugee_info_modal_title
            DiscoverProgramNavigationTarget.BirthdaySurpriseModal -> R.string.birthday_modal_title
            else -> return
        }
        val modal: @Composable (onDismiss: () -> Unit) -> Unit = { onDismiss ->
            CoreModal(title?.let { getRemoteStringFor(it) }, onDismiss) { onClose ->
                when (target) {
                    DiscoverProgramNavigationTarget.FreeRoadsideAssistanceModal -> FreeRoadsideAssistanceModalContent(onClose)
                    DiscoverProgramNavigationTarget.CarWashUpdateModal -> CarWashUpdateModalContent()
                    // A link out of the modal closes it first.
                    DiscoverProgramNavigationTarget.PlugeeInfoModal -> PlugeeInfoModalContent { onClose(); onNavigate(it) }
                    // Shows the stored birthday, or lets the customer pick and save one.
                    DiscoverProgramNavigationTarget.BirthdaySurpriseModal -> {
                        val state by viewModel.viewStates.collectAsState()
                        BirthdaySurpriseModalContent(state.dateOfBirth, { viewModel.saveBirthday(it) }) { onClose(); onNavigate(it) }
                    }
                    else -> LimoInfoModalContent { onClose(); onNavigate(it) }
                }
            }
        }
        // The Compose compiler makes a composable lambda outside composition a ComposableLambda.
        showModalContent(this, target.toString(), null, modal as ComposableLambda)
    }
}
