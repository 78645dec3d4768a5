package app.dashboard.actions

import hu.jalbenex.core.ui.dashboard.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The debug menu's "Token refresh" (ReloadDashboardData): refreshes the signed-in user's token, then loads the feed
 * again with it.
 */
class DashboardReloadBlock(
    private val viewModel: DashboardViewModel,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.tokenRefreshManager.awaitTokenRefresh()
        viewModel.refreshDashboard(useCache = false)
    }
}
