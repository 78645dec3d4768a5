package hu.jalbenex.core.ui.dashboard

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.dashboard.actions.DashboardReadyState
import app.dashboard.actions.NavigationTarget
import app.di.factory.LanguageManager
import app.di.factory.TokenRefreshManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.util.analytics.AnalyticsManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The home feed: loads the dashboard the backend serves and keeps it as a [DashboardReadyState];
 * a failed load keeps the last feed, marked not valid.
 */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    @ApplicationContext @JvmField val context: Context,
    val presenter: DashboardPresenter,
    @JvmField val dataSource: PersistentDataSource,
    @JvmField val languageManager: LanguageManager,
    val analyticsManager: AnalyticsManager,
    val tokenRefreshManager: TokenRefreshManager,
) : CoreViewModel<NavigationTarget>(DashboardReadyState(null, false, true)) {

    /** A load of the feed failed; the screen says so. */
    object LoadFailed : UIEvent

    /** Tier celebrations (tc): the member moved up to [tier] since the last load; the screen greets it. */
    data class TierEntered(val tier: hu.jalbenex.core.domain.model.TierLevel) : UIEvent

    /** The state last set; the screen renders it again when it comes back (DashboardResumeAction). */
    @JvmField
    var dashboardState: NavigationTarget = DashboardReadyState(null, false, true)

    /** True while a load runs; the pull-to-refresh indicator follows it. */
    val refreshing = MutableStateFlow(false)

    /** Set when the user asked for a reload (a tile's action) before it is launched. */
    var refreshRequested = false

    /** The campaign a deep link opened the dashboard for; sent along with the next load. */
    var campaignId: String? = null

    /** Starts the app afresh from its launcher (the debug menu's copy-key toggle). */
    @JvmField
    val restartIntent: Intent = Intent(context, hu.jalbenex.core.controller.splash.SplashActivity::class.java)

    /** Whether the device is online, as the main screen last reported; the feed shown is drawn again with it (the news row). */
    var isInternetAvailable = true
        set(value) {
            field = value
            (dashboardState as? DashboardReadyState)?.takeIf { it.data != null && it.isInternetAvailable != value }
                ?.let { updateState(it.copy(isInternetAvailable = value)) }
        }

    // Language: the texts of the app's language are fetched and applied as the home screen opens.
    init {
        launch { presenter.loadTranslations(languageManager) }
    }

    fun updateState(state: NavigationTarget) {
        dashboardState = state
        setState(state)
    }

    /** Loads the feed; forceRefresh skips the cached copy, showLoading shows the refresh indicator. */
    fun loadDashboard(forceRefresh: Boolean, showLoading: Boolean) {
        launch {
            if (showLoading) {
                loadWith { refreshDashboard(!forceRefresh) }
            } else {
                refreshDashboard(!forceRefresh)
            }
        }
    }

    /** Runs a load with the refresh indicator shown. */
    suspend fun loadWith(block: suspend () -> Unit) {
        refreshing.value = true
        try {
            block()
        } finally {
            refreshing.value = false
            refreshRequested = false
        }
    }

    suspend fun refreshDashboard(useCache: Boolean) {
        when (val result = presenter.loadDashboard(useCache)) {
            is NetworkInteractorResult.Success -> {
                updateState(DashboardReadyState(result.data, true, isInternetAvailable))
                // Tier celebrations (tc): the member's loyalty data is kept on each load; a tier above the kept one
                // is greeted once.
                presenter.reloadMemberTier()?.let { postQueuedEvent(TierEntered(it)) }
            }
            else -> {
                val last = (dashboardState as? DashboardReadyState)?.data
                updateState(DashboardReadyState(last, false, isInternetAvailable))
                postQueuedEvent(LoadFailed)
            }
        }
    }

    // Debug menu: the stored data under the name UpdateTierLevelAction reads it by.
    val persistentDataSource: PersistentDataSource get() = dataSource

    /** Shows the feed again as it stands; the flags say whether the home screen and its actions are rebuilt too. */
    fun updateDashboard(updateHomeScreen: Boolean, updateActions: Boolean) {
        if (updateHomeScreen || updateActions) loadDashboard(forceRefresh = false, showLoading = false) else setState(dashboardState)
    }

    /** Loads the signed-in customer again (a full refresh), then the feed follows. */
    fun reloadCustomer(forceRefresh: Boolean) {
        launch { presenter.reloadCustomer(forceRefresh) }
    }
}
