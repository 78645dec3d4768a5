/*
 * Item matcher that accepts any item implementing MileTorFilterable and ignores the item list and
 * the position.
 */
package app.dashboard.items

import hu.jalbenex.core.domain.model.stationfinderfilter.MileTorFilterable
import kotlin.jvm.functions.Function3

object MileTorFilterMatcher : Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return item is MileTorFilterable
    }
}
