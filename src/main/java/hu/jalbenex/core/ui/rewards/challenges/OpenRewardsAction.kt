/*
 * Takes the rewards challenges fragment to the rewards destination through its nav controller. It
 * uses navigateSafely with the action_rewards_challenges_to_rewards action and no arguments.
 */
package hu.jalbenex.core.ui.rewards.challenges

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import hu.jalbenex.core.R
import hu.jalbenex.core.extensions.navigateSafely

internal class OpenRewardsAction(private val receiver: RewardsChallengesFragment) : Function0<Unit> {
    override fun invoke() {
        this.receiver.findNavController()
            .navigateSafely(ActionOnlyNavDirections(R.id.action_rewards_challenges_to_rewards), null)
    }
}
