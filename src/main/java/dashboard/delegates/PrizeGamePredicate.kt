/*
 * Chooses the prize-game delegate by the item's type alone. The list and position arguments go
 * unused.
 */
package dashboard.delegates

import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData

/**
 * Predicate matching [PrizeWinningGameData] items.
 */
object PrizeGamePredicate : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is PrizeWinningGameData
    }
}
