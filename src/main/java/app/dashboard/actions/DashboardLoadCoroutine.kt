/*
 * Refreshes the dashboard with false inside the view model's loadWith wrapper.
 */
package app.dashboard.actions

import hu.jalbenex.core.ui.dashboard.DashboardViewModel

suspend fun DashboardLoadCoroutine(dashboard: DashboardViewModel) {
    dashboard.loadWith { dashboard.refreshDashboard(false) }
}
