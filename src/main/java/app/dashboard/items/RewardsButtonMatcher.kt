/*
 * Delegate matcher that is true when the first argument, named payloads, is a
 * RewardsBenefitsButtonModel; the list and index are unused.
 */
package app.dashboard.items

import hu.jalbenex.core.domain.model.RewardsBenefitsButtonModel

object RewardsButtonMatcher : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(payloads: Any?, items: List<Any>, index: Int): Boolean {
        return payloads is RewardsBenefitsButtonModel
    }
}
