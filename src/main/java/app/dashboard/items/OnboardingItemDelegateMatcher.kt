/*
 * Delegate matcher that is true when the first argument, named payloads, is an OnboardingItem.
 */
package app.dashboard.items

import onboarding.OnboardingItem

object OnboardingItemDelegateMatcher : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(payloads: Any?, items: List<Any>, index: Int): Boolean {
        return payloads is OnboardingItem
    }
}
