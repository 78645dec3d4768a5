/*
 * Matches adapter items that are StoredCard instances, ignoring the list and position.
 */
package payment.ui

import hu.jalbenex.core.domain.model.pap.cynonor.StoredCard

object StoredCardPredicate : Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return item is StoredCard
    }
}
