/*
 * Selects the badge-group delegate only for items that are a BadgeGroup; list and index are
 * ignored.
 */
package ui.badges

import hu.jalbenex.core.domain.model.loyalty.BadgeGroup

internal object BadgeGroupMatcher : Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(item: Any, list: List<Any>, index: Int): Boolean {
        return item is BadgeGroup
    }
}
