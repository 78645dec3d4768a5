/*
 * Matches OnboardingPresentationModel entries; the list and position arguments are not inspected.
 */
package hu.jalbenex.core.domain.delegate.subscription

import hu.jalbenex.core.ui.onboarding.OnboardingPresentationModel

val SubscriptionOnboardingPagePredicate = { item: Any?, _: kotlin.collections.List<Any>, _: Int ->
    item is OnboardingPresentationModel
}
