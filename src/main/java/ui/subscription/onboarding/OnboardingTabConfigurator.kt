/*
 * Configures tabs for TabLayoutMediator: instead of setting tab text or icons, each onConfigureTab
 * call registers the fragment's selectedPage value as a page-change callback on the onboarding
 * pager. The tab and position parameters are not used.
 */
package ui.subscription.onboarding

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import hu.jalbenex.core.databinding.FragmentSubscriptionOnboardingBinding as SubscriptionOnboardingBinding
import hu.jalbenex.core.ui.subscription.onboarding.SubscriptionOnboardingFragment

internal class OnboardingTabConfigurator(
    private val fragment: SubscriptionOnboardingFragment
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        (fragment.binding as SubscriptionOnboardingBinding).pager.registerOnPageChangeCallback(fragment.selectedPage.value)
    }
}
