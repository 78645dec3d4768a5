/*
 * Chooses this delegate by the item's type alone. The list and position arguments are never read.
 */
package dashboard.delegates

import hu.jalbenex.core.domain.model.dashboard.CalbedexMeData

/**
 * Predicate matching [CalbedexMeData] items.
 */
object CalbedexMePredicate : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is CalbedexMeData
    }
}
