package news

import app.dashboard.items.NewsSortComparator

/** Matches only the row appended after the news cards. */
fun prizeDelegateMatcher(): (Any?, List<Any?>, Int) -> Boolean = { item, _, _ ->
    item === NewsSortComparator
}
