/*
 * Provides the onboarding pages for each fragment under the ResolvedOnboarding qualifier. Titles
 * and descriptions are resolved through StringResources with the host fragment's context. Each
 * page sets its two texts around a raw resource.
 */
package hu.jalbenex.core.di

import androidx.fragment.app.Fragment
import app.di.factory.StringResources
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import hu.jalbenex.core.R
import onboarding.OnboardingItem

@Module
@InstallIn(FragmentComponent::class)
object ResolvedOnboardingModule {

    /** The pages of the intro onboarding, in display order, with their texts resolved. */
    @Provides
    @ResolvedOnboarding
    fun provideOnboardingItems(fragment: Fragment): List<OnboardingItem> {
        // Throws IllegalStateException if the fragment is not yet attached to a context.
        val context = fragment.requireContext()
        // Local helper, so all six lookups share one context and the same false flag.
        fun text(id: Int) = StringResources.getString(id, context, false)
        return listOf(
            OnboardingItem(text(R.string.onboarding_page_1_title), R.raw.onboarding_page_1, text(R.string.onboarding_page_1_description)),
            OnboardingItem(text(R.string.onboarding_page_2_title), R.raw.onboarding_page_2, text(R.string.onboarding_page_2_description)),
            OnboardingItem(text(R.string.onboarding_page_3_title), R.raw.onboarding_page_3, text(R.string.onboarding_page_3_description)),
        )
    }
}
