/*
 * An item predicate that accepts only DashboardItemMarker items and ignores the list and position.
 */
package dashboard.delegates

fun challengeDataMatcher(): (Any?, List<Any?>, Int) -> Boolean = { item, _, _ ->
    item is DashboardItemMarker
}
