package hu.jalbenex.core.ui.rewards.challenges

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** A pull on the challenges tab reloads the rewards. */
internal class RefreshListener(private val receiver: RewardsChallengesFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = receiver.viewModel.loadRewards(swipeRefresh = true)
}
