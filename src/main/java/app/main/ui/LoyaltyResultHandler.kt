/*
 * Handles the return from the loyalty card screen. It clears the external-screen flag, shows any
 * deferred offline alert and restarts the view model's refresh job, then routes by result code to
 * the coupons page, the rewards page or a subscription's station page inside the rewards graph.
 */
package app.main.ui

import android.content.Intent
import android.os.Build
import androidx.core.os.bundleOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope as AppScope
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.controller.main.MainViewModelJob
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.ui.rewards.RewardsData
import consent.intents.IntentExtras
import androidx.activity.result.ActivityResult as LaunchResult
import androidx.activity.result.ActivityResultCallback

public class LoyaltyResultHandler(public val activity: MainActivity) : ActivityResultCallback<Any?> {

  override fun onActivityResult(result: Any?) {
    var data: Intent? = null
    result as LaunchResult
    val activity = this.activity
    activity.externalActivityOpen = false
    // A deferred internet alert is shown only when connectivity is known to be off, and a null
    // value leaves it unshown; the deferred flag is cleared afterwards in either case.
    if (activity.internetAlertPending) {
      val internetAvailable = activity.internetAvailableLiveData
      if (internetAvailable.getValue() == false) {
        if (!this.activity.externalActivityOpen) {
          this.activity.internetUnavailableAlert.show()
        } else {
          this.activity.internetAlertPending = true
        }
      }
    }
    this.activity.internetAlertPending = false
    val mainViewModel = this.activity.viewModel
    val refreshJob = mainViewModel.refreshJob
    // Any earlier refresh is cancelled before its reference is replaced, so the replaced job is
    // not left running.
    if (refreshJob != null) {
      refreshJob.cancel(null)
    }
    mainViewModel.refreshJob = AppScope.launch(block = MainViewModelJob(mainViewModel, null))
    val resultCode = result.resultCode
    data = result.data
    // A coupon is opened when an id is supplied. The method returns either way.
    if (resultCode == LoyaltyCardActivity.RESULT_OPEN_COUPON) {
      if (data != null) {
        val couponId = data.getStringExtra("LOYALTY_CLICKED_COUPON_ID_KEY")
        if (couponId != null) {
          // The coupons page opens with the coupon id and a false tierReward flag as its
          // arguments.
          this.activity.navigateToDestination(
            R.id.nav_graph_rewards_2,
            R.id.couponsFragment,
            bundleOf(
              "rewardsData" to RewardsData(
                startDestination = "START_DESTINATION_COUPONS"
              )
            ),
            bundleOf(
              "rewardId" to couponId,
              "tierReward" to false
            )
          )
        }
      }
      return
    }
    if (resultCode == LoyaltyCardActivity.RESULT_OPEN_REWARDS) {
      this.activity.openRewards()
      return
    }
    // Only a subscription with data continues to the subscription lookup. Every other code ends here.
    if (resultCode != LoyaltyCardActivity.RESULT_OPEN_SUBSCRIPTION || data == null) {
      return
    }
    val subscription: SubscriptionItem?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      subscription = IntentExtras.getSubscriptionIdExtra(data) as SubscriptionItem?
    } else {
      val extra = data.getSerializableExtra("LOYALTY_CLICKED_SUBSCRIPTION_ID_KEY")
      if (extra is SubscriptionItem) {
        subscription = extra
      } else {
        subscription = null
      }
    }
    // A missing or wrongly typed subscription ends the method without navigating.
    if (subscription != null) {
      this.activity.navigateToDestination(
        R.id.nav_graph_rewards_2,
        R.id.subscriptionStationFragment,
        bundleOf(
          "rewardsData" to RewardsData(
            startDestination = "START_DESTINATION_SUBSCRIPTIONS"
          )
        ),
        bundleOf("subscription" to subscription)
      )
    }
  }

}
