/*
 * Matches list entries of type RewardsChallengesHeader; the list and position arguments play no
 * part.
 */
package app.dashboard.items

import hu.jalbenex.core.domain.model.RewardsChallengesHeader

object RewardsChallengesHeaderFilter : Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(
        item: Any,
        items: List<Any>,
        position: Int
    ): Boolean {
        return item is RewardsChallengesHeader
    }
}
