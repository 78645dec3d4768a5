/*
 * Holds the recent activity list state, starting at Loading. Each load replaces it with the loaded
 * list or a fresh error state, and detail taps are logged as analytics events.
 */
package hu.jalbenex.core.ui.rewards.recentactivity

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.util.analytics.AnalyticsManager
import hu.jalbenex.core.util.analytics.event.RecentActivityDetailsTapEvent
import javax.inject.Inject

@HiltViewModel
class RecentActivityViewModel @Inject constructor(
    private val presenter: RecentActivityPresenter,
    private val analyticsManager: AnalyticsManager,
) : CoreViewModel<RecentActivityViewState>(Loading) {

    /** Loads the list; a pull to refresh loads it again over what is shown. */
    fun load() {
        launch {
            // A pull calls this again without returning to Loading, so the rows on screen stay
            // until the new result arrives.
            setState(presenter.loadActivities()?.let { ActivitiesReady(it) } ?: LoadingError())
        }
    }

    fun onDetailsTap(transactionType: RecentActivityDetailsTapEvent.TransactionType, isError: Boolean) {
        analyticsManager.logStrictEvent(RecentActivityDetailsTapEvent(transactionType, isError))
    }
}
