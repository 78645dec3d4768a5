/*
 * Moves the dashboard view model to NavigationTargetC unless it currently holds NavigationTargetD.
 */
package app.dashboard.actions

import hu.jalbenex.core.ui.dashboard.DashboardViewModel

class EnsureIdleStateAction(private val viewModel: DashboardViewModel) : () -> Unit {
    override fun invoke() {
        val viewModel = viewModel
        // While in D, nothing changes.
        if (viewModel.currentState() != NavigationTargetD) {
            viewModel.updateState(NavigationTargetC)
        }
    }
}
