package hu.jalbenex.core.ui.rewards.recentactivity

import hu.jalbenex.core.di.base.CoreViewState
import hu.jalbenex.core.domain.model.UserActivity

/** The recent points activity list: loading, the member's activities (newest first), or a failed load. */
sealed class RecentActivityViewState : CoreViewState

object Loading : RecentActivityViewState()

// Not data classes: a state equal to the one shown is shown again (a pull's wheel stops), which equality would skip.
class ActivitiesReady(val activities: List<UserActivity>) : RecentActivityViewState()

class LoadingError : RecentActivityViewState()
