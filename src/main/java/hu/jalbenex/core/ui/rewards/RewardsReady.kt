package hu.jalbenex.core.ui.rewards

import hu.jalbenex.core.domain.model.RewardsPagerData

/** The member's rewards are loaded; refreshEnabled: whether the tabs let a pull refresh them. */
data class RewardsReady(val rewardsPagerData: RewardsPagerData?, val refreshEnabled: Boolean = true) : RewardsViewState()
