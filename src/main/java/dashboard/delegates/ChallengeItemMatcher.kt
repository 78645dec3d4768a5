package dashboard.delegates

import hu.jalbenex.core.domain.model.ChallengeItem

/**
 * Matches single ChallengeItem entries; ChallengeItemBinder relies on this cast.
 */
fun challengeItemMatcher(): (Any?, List<Any?>, Int) -> Boolean = { item, _, _ ->
    item is ChallengeItem
}
