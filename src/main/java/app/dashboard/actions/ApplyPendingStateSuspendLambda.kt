package app.dashboard.actions

import hu.jalbenex.core.ui.dashboard.DashboardViewModel

// Applies the given state only while the view model is still in NavigationTargetA.
internal class ApplyPendingStateSuspendLambda(
    private val viewModel: DashboardViewModel,
    private val state: NavigationTarget
) {
    suspend operator fun invoke() {
        if (viewModel.currentState() == NavigationTargetA) {
            viewModel.updateState(state)
        }
    }
}
