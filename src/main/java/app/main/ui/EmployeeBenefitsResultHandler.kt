/*
 * Handles the result of the employee benefits screen. If the returned intent asks for it, the
 * rewards graph opens at its employee benefits start destination; in every case the screen is
 * recorded as shown and the pending flag is cleared.
 */
package app.main.ui

import android.content.Intent
import androidx.core.os.bundleOf
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.ui.rewards.RewardsData
import androidx.activity.result.ActivityResult as LaunchResult
import androidx.activity.result.ActivityResultCallback

public class EmployeeBenefitsResultHandler(
  private val activity: MainActivity,
) : ActivityResultCallback<Any?> {
  override fun onActivityResult(result: Any?) {
    result as LaunchResult
    val data: Intent? = result.data
    if (
      data != null &&
      data.getBooleanExtra("GO_TO_EMPLOYEE_BENEFITS", false)
    ) {
      this.activity.navigateToGraph(
        R.id.nav_graph_rewards_2,
        true,
        bundleOf(
          "rewardsData" to RewardsData(
            startDestination = "START_DESTINATION_EMPLOYEE_BENEFITS"
          )
        )
      )
    }
    // Runs whether or not navigation happened, so a cancelled result also marks the screen as
    // shown.
    val mainViewModel = this.activity.viewModel
    val persistentData = mainViewModel.persistentData
    persistentData.employeeBenefitsShown = true
    this.activity.employeeBenefitsPending = false
  }
}
