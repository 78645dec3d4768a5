/*
 * Matches list entries whose runtime type is ActiveChallengeItem; the list and position arguments
 * are ignored.
 */
package app.dashboard.items

import hu.jalbenex.core.domain.model.ActiveChallengeItem

object ActiveChallengeItemFilter : Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(
        item: Any,
        items: List<Any>,
        position: Int,
    ): Boolean {
        return item is ActiveChallengeItem
    }
}
