/*
 * Matches list items that are MinigameData and ignores the item list and the index.
 */
package app.dashboard.items

import hu.jalbenex.core.domain.model.dashboard.MinigameData

object MinigameDataMatcher: Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(item: Any, unused: List<Any>, index: Int): Boolean {
        return item is MinigameData
    }
}
