/*
 * An item predicate that accepts only Label items and ignores the list and position.
 */
package dashboard.delegates

import hu.jalbenex.core.domain.model.dashboard.Label

fun labelDataMatcher(): (Any?, List<Any?>, Int) -> Boolean = { item, _, _ -> item is Label }
