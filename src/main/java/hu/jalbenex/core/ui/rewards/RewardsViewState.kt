package hu.jalbenex.core.ui.rewards

import hu.jalbenex.core.di.base.CoreViewState

/**
 * States of the rewards screen and its tabs.
 */
sealed class RewardsViewState : CoreViewState
