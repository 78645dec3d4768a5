/*
 * Shows the sticker campaign part of the rewards screen as a list, where each RewardsViewState
 * passed to setViewState replaces the list items and drives the pull-to-refresh control. A ready
 * state lists the sticker's redeem options followed by the sticker itself and remembers the
 * sticker's campaign id. Tapping an option navigates to the details screen with that campaign id
 * and the option id. Pulling down asks the view model to reload rewards.
 */
package hu.jalbenex.core.ui.rewards.bcm

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.FixedCoreSwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentRewardsBcmBinding
import hu.jalbenex.core.domain.model.ErrorView
import hu.jalbenex.core.domain.model.RewardsBcmShimmerLoadingView
import hu.jalbenex.core.ui.rewards.Init
import hu.jalbenex.core.ui.rewards.RewardsReady
import hu.jalbenex.core.ui.rewards.RewardsViewState
import hu.jalbenex.core.ui.rewards.ShimmerLoading
import hu.jalbenex.core.ui.rewards.SwipeRefreshLoading
import hu.jalbenex.core.ui.rewards.bcm.redeem.BcmRedeemOptionDetailsData
import hu.jalbenex.core.util.Listable

@AndroidEntryPoint
open class RewardsBcmFragment : Hilt_RewardsBcmFragment<FragmentRewardsBcmBinding>(::bindRewardsBcm) {

    /**
     * Built on first use, so the delegates get the click callback only once the fragment exists.
     */
    private val adapter: ListDelegationAdapter<List<Listable>> by lazy { ListDelegationAdapter(*rewardsBcmDelegates(::onRedeemOptionClick)) }
    /**
     * Stays empty until a ready state carries a sticker, and keeps its last value if a later ready
     * state has none.
     */
    private var campaignId: String = ""

    override fun scrollToTop() {
        binding?.recyclerView?.scrollToPosition(0)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_rewards_bcm

    // setViewState shows every state.
    override fun render(state: RewardsViewState) = Unit

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        // requireView throws if called while the fragment has no view.
        return requireView().findViewById(R.id.nestedSwipeRefresh)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setViewState(viewState: RewardsViewState) {
        // The base class handles the state before this fragment updates its own list.
        super.setViewState(viewState)
        when (viewState) {
            is Init -> {
                binding!!.nestedSwipeRefresh.isEnabled = false
            }

            is RewardsReady -> {
                // Any null link in the chain, from pager data down to the sticker, shows a single
                // backend error item instead of the list.
                if (viewState.rewardsPagerData?.loyaltyData?.stickerData?.sticker == null) {
                    adapter.items = listOf(ErrorView.REWARDS_BACKEND)
                } else {
                    // Redeem options come first and the sticker is appended as the last item; for
                    // example, two options give three rows.
                    adapter.items =
                        viewState.rewardsPagerData.loyaltyData.stickerData.sticker.redeemOptionsList + listOf(
                            viewState.rewardsPagerData.loyaltyData.stickerData.sticker
                        )
                    campaignId = viewState.rewardsPagerData.loyaltyData.stickerData.sticker.campaignId
                }
                adapter.notifyDataSetChanged()
                binding!!.nestedSwipeRefresh.isRefreshing = false
                binding!!.nestedSwipeRefresh.isEnabled = true
                // The final enabled state follows the state's refreshEnabled flag.
                binding!!.nestedSwipeRefresh.isEnabled = viewState.refreshEnabled
            }

            is ShimmerLoading -> {
                // Refresh is disabled while the shimmer placeholder replaces the list.
                binding!!.nestedSwipeRefresh.isEnabled = false
                adapter.items = listOf(RewardsBcmShimmerLoadingView)
                adapter.notifyDataSetChanged()
            }

            is SwipeRefreshLoading -> {
                // Only the spinner changes here, so the current items stay visible during the
                // reload.
                binding!!.nestedSwipeRefresh.isEnabled = true
                binding!!.nestedSwipeRefresh.isRefreshing = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.recyclerView.adapter = adapter
        // A pull reloads with swipeRefresh set to true.
        binding!!.nestedSwipeRefresh.setOnRefreshListener {
            viewModel.loadRewards(swipeRefresh = true)
        }

        analyticsManager.addScrollEndedListener(binding!!.recyclerView, requireActivity())
    }

    /** Opens the redeem option's details for the campaign on show. */
    private fun onRedeemOptionClick(optionId: String) {
        // The bundle key must match the one BcmRedeemOptionDetailsFragmentArgs.fromBundle reads.
        findNavController().navigate(
            R.id.action_rewards_to_bcm_redeem_option_detail,
            bundleOf("bcmRedeemOptionDetailsData" to BcmRedeemOptionDetailsData(campaignId, optionId)),
        )
    }
}

/**
 * Casts the root view, so a layout whose root is not a FixedCoreSwipeRefreshLayout throws
 * ClassCastException.
 */
private fun bindRewardsBcm(view: View) = FragmentRewardsBcmBinding(
    view as FixedCoreSwipeRefreshLayout,
    view.findViewById<RecyclerView>(R.id.recyclerView),
    view.findViewById(R.id.nestedSwipeRefresh),
)
