/*
 * Called with a Minigame, opens MinigameFragment for that minigame from the given rewards
 * challenges fragment.
 */
package hu.jalbenex.core.ui.rewards.challenges

import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame
import hu.jalbenex.core.ui.minigame.MinigameFragment

internal class MinigameClickFunction(private val receiver: RewardsChallengesFragment) :
    Function1<Minigame, Unit> {
    override fun invoke(minigame: Minigame) {
        MinigameFragment.open(this.receiver, minigame)
    }
}
