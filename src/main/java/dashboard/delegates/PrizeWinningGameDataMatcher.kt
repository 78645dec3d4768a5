/*
 * An item predicate that accepts only PrizeWinningGameDataList items and ignores the list and
 * position.
 */
package dashboard.delegates

import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameDataList

fun prizeWinningGameDataMatcher(): (Any?, List<Any?>, Int) -> Boolean = { item, _, _ ->
    item is PrizeWinningGameDataList
}
