/*
 * Orders SortableEntry items by ascending sortKey; compareValues puts null keys first.
 */
package app.dashboard.actions

import app.ui.callbacks.SortableEntry
import java.util.Comparator

class SortKeyComparator<T> : Comparator<SortableEntry> {
    override fun compare(a: SortableEntry, b: SortableEntry): Int {
        return compareValues(a.sortKey, b.sortKey)
    }
}
