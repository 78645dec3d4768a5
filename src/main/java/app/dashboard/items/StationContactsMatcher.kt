/*
 * Delegate matcher that selects the contacts delegate for any StationInfoContacts item.
 */
package app.dashboard.items

import hu.jalbenex.core.domain.model.StationInfoContacts

object StationContactsMatcher : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(items: Any?, payloads: List<Any>, index: Int): Boolean {
        return items is StationInfoContacts
    }
}
