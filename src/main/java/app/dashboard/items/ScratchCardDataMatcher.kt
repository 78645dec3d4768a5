/*
 * Matches an adapter item only when it is ScratchCardData; the list and the position are ignored.
 */
package app.dashboard.items

import hu.jalbenex.core.domain.model.dashboard.ScratchCardData

object ScratchCardDataMatcher : Function3<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any?, p1: List<Any?>, p2: Int): Boolean {
        return item is ScratchCardData
    }
}
