package hu.jalbenex.core.ui.rewards.recentactivity

import hu.jalbenex.core.di.base.CoreViewState
import hu.jalbenex.core.domain.model.UserActivity

/** The recent points activity list: loading, the member's activities (newest first), or a failed load. */
sealed class RecentActivityViewState : CoreViewState

object Loading : RecentActivityViewState()

data class ActivitiesReady(val activities: List<UserActivity>) : RecentActivityViewState()

object LoadingError : RecentActivityViewState()
