package hu.jalbenex.core.ui.rewards

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentRewardsBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.extensions.safeNavigate

/**
 * The rewards tab: the member's rewards in tabs (coupons, BCM stickers, subscriptions, partner
 * offers, challenges) over one shared view model. Opens on the tab its arguments name, and opens
 * the coupon they name on top.
 */
@AndroidEntryPoint
class RewardsFragment : Hilt_RewardsFragment<RewardsViewState, FragmentRewardsBinding>(::bindRewards),
    ErrorHandler, CouponItemClickListener {

    override val viewModel: RewardsViewModel by viewModels()

    private var pagerAdapter: RewardsPagerAdapter? = null

    /** The start tab is shown once; back from a screen on top, or recreated, the pager keeps the tab left. */
    private var startTabShown = false

    /** The coupon the arguments name is opened once; back from it, the tabs stay. */
    private var startCouponShown = false

    override fun getLayoutRes(): Int = R.layout.fragment_rewards

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerAdapter = null
        // Shown again (back from a coupon activated, say), the rewards load afresh behind the tabs shown; a first load
        // that failed left no tabs to pull on, so it asks afresh too.
        if (viewModel.viewState is RewardsReady) viewModel.loadRewards(swipeRefresh = false, quiet = viewModel.rewardsPagerData != null)
        if (savedInstanceState == null) {
            val args = RewardsFragmentArgs.fromBundle(arguments ?: Bundle())
            if (!startCouponShown) (args.rewardId ?: args.rewardsData?.rewardId)?.let { onCouponClick(it) }
            startCouponShown = true
        } else startTabShown = true
    }

    override fun render(state: RewardsViewState) {
        val binding = binding ?: return
        val data = when (state) {
            is RewardsReady -> state.rewardsPagerData
            is SwipeRefreshLoading -> state.rewardsPagerData
            else -> null
        } ?: return
        if (pagerAdapter != null) return
        val adapter = RewardsPagerAdapter(this, data, requireContext())
        pagerAdapter = adapter
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = adapter.tabs[position].tabLabel
        }.attach()
        if (startTabShown) return
        startTabShown = true
        startTab()?.let { adapter.getTabPosition(it) }?.takeIf { it >= 0 }?.let {
            binding.viewPager.setCurrentItem(it, false)
        }
    }

    /** The tab that the arguments' start destination names. */
    private fun startTab(): TabName? =
        when (RewardsFragmentArgs.fromBundle(arguments ?: Bundle()).rewardsData?.startDestination) {
            "START_DESTINATION_COUPONS", "START_DESTINATION_EMPLOYEE_BENEFITS" -> TabName.COUPONS
            "START_DESTINATION_BCM" -> TabName.BCM
            "START_DESTINATION_SUBSCRIPTIONS" -> TabName.SUBSCRIPTIONS
            "START_DESTINATION_PARTNER_OFFERS" -> TabName.PARTNER_OFFERS
            "START_DESTINATION_CHALLENGES" -> TabName.CHALLENGES
            else -> null
        }

    override fun onEvent(event: UIEvent) {
        when (event) {
            // Each event reaches one observer, the screen or the tab shown (which hands it here): the screen shows it itself.
            is RewardsViewModel.LoyaltyError ->
                showError(if (event.firstRequest) R.string.rewards_server_error_title else R.string.rewards_server_error_snackbar)
            else -> super.onEvent(event)
        }
    }

    override fun showError(message: Int) {
        binding?.errorToast?.show(message, null, null)
    }

    override fun onCouponClick(couponId: String) {
        findNavController().safeNavigate(R.id.action_rewards_to_coupon_detail, bundleOf("rewardId" to couponId), null, null)
    }
}

private fun bindRewards(view: View) = FragmentRewardsBinding(
    view as FrameLayout,
    view.findViewById(R.id.toast),
    view.findViewById(R.id.errorToast),
    view.findViewById(R.id.tabLayout),
    // CoreToolbar looks up its inner toolbar by R.id.toolbar, so the screen's toolbar has an id of its own.
    view.findViewById(R.id.rewardsToolbar),
    view.findViewById(R.id.viewPager),
    view.findViewById(R.id.snackbarToast),
)
