/*
 * Builds the onboarding pager from the injected page list. A single adapter delegate draws each
 * item. The tab layout is linked to the pager, and a page-change callback sets the button's label.
 * Both the label and the click action compare the pager position with the list's last index.
 * Injection happens in the Hilt base class's onAttach, so pages is filled before onViewCreated
 * reads it.
 */
package hu.jalbenex.core.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.dashboard.items.OnboardingBinder
import app.dashboard.items.OnboardingItemMatcher
import com.google.android.material.tabs.TabLayoutMediator
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentOnboardingBinding
import hu.jalbenex.core.di.ResolvedOnboarding
import javax.inject.Inject
import onboarding.OnboardingItem

/**
 * The intro pager shown before sign-in: one page per onboarding item, a dot per page, and a
 * button that moves to the next page and, on the last one, on to sign-in.
 */
@AndroidEntryPoint
class OnboardingFragment : Hilt_OnboardingFragment<FragmentOnboardingBinding>(::bindOnboarding) {

    /**
     * Filled by Hilt under the ResolvedOnboarding qualifier. Being lateinit, reading it before
     * injection throws.
     */
    @Inject
    @field:ResolvedOnboarding
    lateinit var pages: List<OnboardingItem>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_onboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding, nothing is set up.
        val binding = this.binding ?: return
        // The adapter takes the injected list as is. The delegate claims items through
        // OnboardingItemMatcher.
        binding.viewPager.adapter = ListDelegationAdapter<List<Any>>(pageDelegate()).apply { items = pages }
        // The empty callback leaves the tabs unlabelled, so there is one unnamed tab per page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With three pages, positions 0 and 1 show the next label and position 2 shows the
                // start label.
                binding.button.setTextRemote(
                    if (position == pages.lastIndex) R.string.onboarding_button_start else R.string.onboarding_button_next
                )
            }
        })
        binding.button.setOnClickListener {
            val position = binding.viewPager.currentItem
            // With an empty list lastIndex is -1, so position 0 fails this check and the click
            // goes straight to authorization.
            if (position < pages.lastIndex) {
                binding.viewPager.setCurrentItem(position + 1, true)
            } else {
                findNavController().navigate(R.id.action_onboarding_to_authorization)
            }
        }
    }

    private fun pageDelegate() = adapterDelegate<OnboardingItem, Any>(R.layout.item_onboarding_page, on = OnboardingItemMatcher) {
        // Each page's binder gets the whole pages list along with that page's animation, title and
        // description views.
        bind(OnboardingBinder(findViewById(R.id.animation), this, findViewById(R.id.title), pages, findViewById(R.id.description)))
    }
}

/**
 * Maps the inflated layout to the binding by view id. The root must be a ScrollView, or the cast
 * throws ClassCastException.
 */
private fun bindOnboarding(view: View) = FragmentOnboardingBinding(
    view as ScrollView,
    view.findViewById(R.id.remoteTextFirst),
    view.findViewById(R.id.button),
    view.findViewById(R.id.tabLayout),
    view.findViewById(R.id.viewPager),
    view.findViewById(R.id.remoteTextSecond),
)
