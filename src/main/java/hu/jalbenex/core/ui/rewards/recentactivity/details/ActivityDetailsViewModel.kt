/*
 * Loads one activity by id into DetailsReady, or into DetailsError when the presenter returns
 * null; the state starts at DetailsLoading.
 */
package hu.jalbenex.core.ui.rewards.recentactivity.details

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import javax.inject.Inject

@HiltViewModel
class ActivityDetailsViewModel @Inject constructor(
    private val presenter: ActivityDetailsPresenter,
) : CoreViewModel<ActivityDetailsViewState>(DetailsLoading) {

    fun load(activityId: String) {
        launch {
            setState(presenter.loadActivity(activityId)?.let { DetailsReady(it) } ?: DetailsError)
        }
    }
}
