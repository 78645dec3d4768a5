package app.util

/** The item at [index] of [items], or null when the list has none there. */
fun <T> itemAtOrNull(index: Int, items: List<T>): T? = items.getOrNull(index)
