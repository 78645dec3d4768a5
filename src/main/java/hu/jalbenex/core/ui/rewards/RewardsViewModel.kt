package hu.jalbenex.core.ui.rewards

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.model.RewardsPagerData
import hu.jalbenex.core.util.Listable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The rewards screen and its tabs (they share it through the parent fragment): loads the member's
 * loyalty data, again on pull to refresh.
 */
@HiltViewModel
class RewardsViewModel @Inject constructor(
    private val presenter: RewardsPresenter,
    val persistentDataSource: PersistentDataSource,
) : CoreViewModel<RewardsViewState>(Init) {

    /** The backend could not be asked; firstRequest tells whether anything was shown before. */
    data class LoyaltyError(val firstRequest: Boolean) : UIEvent

    var rewardsPagerData: RewardsPagerData? = null
        private set

    private var loadJob: Job? = null

    // Challenges tab: its rows and whether special offers are among them.

    val listItems = mutableListOf<Listable>()

    var hasSpecialOffers = false

    /** The personalised-offers consent card shows until the member closes it. */
    fun canShowPersonalizedConsentInfo(): Boolean = persistentDataSource.personalizedConsentInfoClosedAt == 0L

    init {
        loadRewards(swipeRefresh = false)
    }

    /** Loads the rewards; a pull to refresh keeps the shown data while it runs, a quiet load the state shown too. */
    fun loadRewards(swipeRefresh: Boolean, quiet: Boolean = false) {
        if (!quiet) setState(if (swipeRefresh) SwipeRefreshLoading(rewardsPagerData) else ShimmerLoading)
        // A newer load supersedes one still running, so an older answer can't overwrite a newer one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val data = presenter.loadRewardsPagerData()
            if (data == null) {
                postQueuedEvent(LoyaltyError(firstRequest = rewardsPagerData == null))
            } else {
                rewardsPagerData = data
            }
            setState(RewardsReady(rewardsPagerData))
        }
    }
}
