/*
 * Marks a rewards reload started by pull-to-refresh, keeping any earlier pager data.
 */
package hu.jalbenex.core.ui.rewards

import hu.jalbenex.core.domain.model.RewardsPagerData

data class SwipeRefreshLoading(val rewardsPagerData: RewardsPagerData?) : RewardsViewState()
