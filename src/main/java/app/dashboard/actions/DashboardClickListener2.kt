/*
 * Serves several click handlers from one class: branch selects the behaviour and target is cast to
 * the type that behaviour needs, so a mismatched pair fails with ClassCastException on click.
 */
package app.dashboard.actions

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import app.executors.LightweightExecutorProvider
import d6.d_2
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.dashboard.DashboardViewModel
import hu.jalbenex.core.ui.dashboard.badge.onboarding.BadgeOnboardingFragment
import hu.jalbenex.core.util.analytics.event.MainMenuTapEvent
import viewmodel.launch

class DashboardClickListener2(
    private val target: Any,
    private val branch: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val target = this.target
        when (branch) {
            0 -> {
                val fragment = target as DashboardFragment
                // Tracked before the maintenance check, so the tap is recorded on both paths.
                fragment.analytics().track(MainMenuTapEvent(MainMenuTapEvent.MenuName.pay_at_pump))
                val result = fragment.maintenanceConfigManager.dialog
                // Both tests need a non-null dialog, so this means dialog != null and (isBlocking
                // or isScheduled); a null dialog falls through to the refresh path.
                if ((result != null && result.isBlocking) ||
                    (result != null && result.isScheduled)
                ) {
                    val navController = fragment.findNavController()
                    LightweightExecutorProvider.dispatch(R.id.action_dashboard_to_maintenance,
                            navController, null)
                } else {
                    val dashboardViewModel = fragment.viewModel as DashboardViewModel
                    // Set before the launch, so the flag is already true when
                    // DashboardLoadCoroutine starts.
                    dashboardViewModel.refreshRequested = true
                    val viewModel = fragment.viewModel as DashboardViewModel
                    viewModel.launch { DashboardLoadCoroutine(viewModel) }
                }
            }

            1 -> (target as BadgeOnboardingFragment).findNavController().q()

            2 -> {
                val activity = target as LoyaltyCardActivity
                // Switches the activity to its scene, animating the change with the activity's
                // transition.
                TransitionManager.go(activity.scene, activity.transition)
            }

            else -> {
                (target as d_2).k()
            }
        }
    }
}
