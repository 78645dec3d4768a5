/*
 * Matches Punchcard.Stamp items only and ignores the list and the position it is given.
 */
package hu.jalbenex.core.domain.delegate

import hu.jalbenex.core.domain.model.Punchcard

object PunchcardStampPredicate : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean = item is Punchcard.Stamp
}
