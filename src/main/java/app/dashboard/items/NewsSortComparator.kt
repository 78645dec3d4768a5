package app.dashboard.items

/** The row NewsListUpdater appends after the news cards (drawn by the prize row layout, a closing spacer). */
object NewsSortComparator
