package hu.jalbenex.core.ui.rewards.recentactivity.details

import hu.jalbenex.core.di.base.CoreViewState
import hu.jalbenex.core.domain.model.UserActivity

/** One recent activity's details: loading, the activity, or a failed load. */
sealed class ActivityDetailsViewState : CoreViewState

object DetailsLoading : ActivityDetailsViewState()

data class DetailsReady(val activity: UserActivity) : ActivityDetailsViewState()

object DetailsError : ActivityDetailsViewState()
