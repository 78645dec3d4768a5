/*
 * No-argument callback that asks the dashboard fragment to refresh its home screen.
 */
package app.dashboard.actions

import hu.jalbenex.core.ui.dashboard.DashboardFragment

class HomeScreenRefreshAction(
    private val dashboard: DashboardFragment,
) : () -> Unit {
    override fun invoke() {
        dashboard.refreshHomeScreen()
    }
}
