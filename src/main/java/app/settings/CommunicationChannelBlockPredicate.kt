/*
 * Matches adapter items that are CommunicationChannelBlock, ignoring list and position.
 */
package app.settings

import hu.jalbenex.core.domain.model.profile.CommunicationChannelBlock

object CommunicationChannelBlockPredicate : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(p1: Any?, p2: List<*>, p3: Int): Boolean = p1 is CommunicationChannelBlock
}
