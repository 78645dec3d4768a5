package app.dashboard.actions

import hu.jalbenex.core.di.base.CoreFragment as BaseFragment
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.minigame.MinigameFragment
import hu.jalbenex.core.ui.minigame.MinigameReadyState

class DeepLinkOrMinigameFactory(
    private val host: BaseFragment<*>,
    private val kind: Int,
) : () -> Any? {
    // kind 0 creates the deep link reader, any other kind tells whether the minigame is ready
    override fun invoke(): Any? {
        // The minigame check reads the current state once and does not follow later changes.
        return when (kind) {
            // The host must match the kind, or the cast throws ClassCastException.
            0 -> DeepLinkReader(host as DashboardFragment)
            else -> (host as MinigameFragment).viewModel.viewStates.value == MinigameReadyState
        }
    }
}
