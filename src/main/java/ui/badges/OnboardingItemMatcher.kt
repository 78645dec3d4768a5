/*
 * Selects the onboarding delegate only for items that are an OnboardingItem; list and index are
 * ignored.
 */
package ui.badges

import onboarding.OnboardingItem

internal object OnboardingItemMatcher : Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(item: Any, list: List<Any>, index: Int): Boolean {
        return item is OnboardingItem
    }
}
