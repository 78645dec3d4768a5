/*
 * Click handler picked by type, with target cast to match: 0 completes onboarding on the fragment,
 * 1 flushes MainActivity's logger, and any other type opens online banking through the fragment's
 * delegate with its context.
 */
package ui.subscription.onboarding

import android.view.View
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.ui.subscription.onboarding.SubscriptionOnboardingFragment
import onlinebanking.OnlineBankingFragment

internal class SubscriptionOnboardingClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val target = target
        when (type) {
            0 -> (target as SubscriptionOnboardingFragment).completeOnboarding()
            1 -> (target as MainActivity).logger.flush()
            else -> {
                (target as OnlineBankingFragment).onlineBankingDelegate.openOnlineBanking(target.context)
            }
        }
    }
}
