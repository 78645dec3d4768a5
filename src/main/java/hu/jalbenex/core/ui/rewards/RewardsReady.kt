package hu.jalbenex.core.ui.rewards

import hu.jalbenex.core.domain.model.RewardsPagerData

/** The member's rewards are loaded. */
data class RewardsReady(val rewardsPagerData: RewardsPagerData?) : RewardsViewState()
