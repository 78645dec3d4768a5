/*
 * Suspends on the view model's token refresh manager until its awaitTokenRefresh returns.
 */
package app.dashboard.actions

import hu.jalbenex.core.ui.dashboard.DashboardViewModel

suspend fun DashboardFlowCoroutine(dashboard: DashboardViewModel) {
    dashboard.tokenRefreshManager.awaitTokenRefresh()
}
