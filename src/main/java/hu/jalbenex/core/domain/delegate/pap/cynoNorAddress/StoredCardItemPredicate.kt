/*
 * Matches list entries that are StoredCard instances, ignoring the list and position.
 */
package hu.jalbenex.core.domain.delegate.pap.cynoNorAddress

import hu.jalbenex.core.domain.model.pap.cynonor.StoredCard

internal object StoredCardItemPredicate : Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(item: Any, itemList: List<Any>, position: Int) = item is StoredCard
}
