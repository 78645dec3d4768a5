/*
 * An item predicate that accepts only NewsData items and ignores the list and position.
 */
package dashboard.delegates

import hu.jalbenex.core.domain.model.dashboard.NewsData

fun newsDataMatcher(): (Any?, List<Any?>, Int) -> Boolean = { item, _, _ ->
    item is NewsData
}
