/*
 * Swaps the tier name in the cached response for the given level while keeping its security
 * points, then updates the dashboard without the home screen or actions.
 */
package app.dashboard.actions

import hu.jalbenex.core.data.network.model.loyalty.TierResponse
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.ui.dashboard.DashboardFragment

class UpdateTierLevelAction(
    private val dashboard: DashboardFragment,
    private val tierLevel: TierLevel,
) : () -> Unit {
    override fun invoke() {
        dashboard.viewModel.persistentDataSource.apply {
            // Skipped when no response is cached; the dashboard update still runs.
            response?.let { current ->
                response = current.copy(tier = TierResponse(tierLevel.name, current.tier.securityPoints))
            }
        }
        dashboard.viewModel.updateDashboard(updateHomeScreen = false, updateActions = false)
    }
}
