package app.ui.callbacks

/** An entry ordered by its [sortKey] (app/dashboard/actions/SortKeyComparator). */
interface SortableEntry {
    val sortKey: Comparable<*>?
}
