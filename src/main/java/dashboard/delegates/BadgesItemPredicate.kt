/*
 * Tells the adapter to use the badges delegate for any BadgesData item, without reading the list
 * or the position.
 */
package dashboard.delegates

import hu.jalbenex.core.domain.model.dashboard.BadgesData

object BadgesItemPredicate : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is BadgesData
    }
}
