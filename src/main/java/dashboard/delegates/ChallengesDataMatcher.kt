/*
 * An item predicate that accepts only ChallengesData items and ignores the list and position.
 */
package dashboard.delegates

import hu.jalbenex.core.domain.model.ChallengesData

fun challengesDataMatcher(): (Any?, List<Any?>, Int) -> Boolean = { item, _, _ ->
    item is ChallengesData
}
