/*
 * Base for the rewards tabs, which bind their own view and share the parent fragment's
 * RewardsViewModel. Each tab keeps only the latest RewardsViewState. On resume it turns the
 * swipe-refresh spinner back on when that state is SwipeRefreshLoading, then registers itself as
 * the scroll-to-top listener. Loyalty errors reach the parent only while the tab is resumed and
 * only if the parent implements ErrorHandler.
 */
package hu.jalbenex.core.ui.rewards

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import hu.jalbenex.core.R
import hu.jalbenex.core.ScrollToTopListener
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.di.base.hiltViewModel
import hu.jalbenex.core.domain.delegate.DelegateProvider
import hu.jalbenex.core.extensions.setScrollToTopListener
import hu.jalbenex.core.ui.common.viewbinding.VBCoreFragment
import hu.jalbenex.core.util.RateTheAppHandler
import hu.jalbenex.core.util.analytics.AnalyticsManager
import javax.inject.Inject

@StabilityInferred(parameters = 0)
abstract class BaseRewardsTabFragment<VB : ViewBinding>(bindingMethod: (View) -> VB) :
    VBCoreFragment<RewardsViewState, VB>(bindingMethod), ScrollToTopListener {

    /**
     * May return null, in which case onResume leaves the spinner alone.
     */
    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout?

    final override val viewModel: RewardsViewModel by hiltViewModel({ requireParentFragment() })

    /** The tabs share the screen's view model: a tab only started (beside the one shown) leaves its events to the others. */
    override val eventsFrom: Lifecycle.State get() = Lifecycle.State.RESUMED

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var delegateProvider: DelegateProvider

    @Inject
    lateinit var rateTheAppHandler: RateTheAppHandler

    @Inject
    lateinit var persistentDataSource: PersistentDataSource

    /**
     * Null until the first setViewState call, and read only by onResume.
     */
    private var viewState: RewardsViewState? = null

    /**
     * Public and mutable; onDestroyView empties it, so the next view starts from an empty list.
     */
    val items = mutableListOf<Any>()

    override fun setViewState(viewState: RewardsViewState) {
        this.viewState = viewState
    }

    override fun onEvent(event: UIEvent) {
        super.onEvent(event)
        when (event) {
            is RewardsViewModel.LoyaltyError -> {
                // firstRequest true picks the title string and false picks the snackbar string; a
                // tab that is not resumed shows nothing.
                if (isResumed) {
                    (parentFragment as? ErrorHandler)?.showError(if (event.firstRequest) R.string.rewards_server_error_title else R.string.rewards_server_error_snackbar)
                }
            }
        }
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        items.clear()
    }

    override fun onResume() {
        super.onResume()
        // When the stored state is SwipeRefreshLoading, the layout is enabled and its spinner
        // shown, so a pending refresh stays visible after returning to the tab.
        if (viewState is SwipeRefreshLoading) {
            getSwipeRefreshLayout()?.apply {
                isEnabled = true
                isRefreshing = true
            }
        }
        setScrollToTopListener(this)
    }
}
