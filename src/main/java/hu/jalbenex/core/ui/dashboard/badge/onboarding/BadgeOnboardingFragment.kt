/*
 * Shows the badge onboarding pages in a ViewPager2. There is one indicator tab per page, and a
 * button whose label and action depend on whether the current page is the last. The pages list is
 * the single source for the adapter items, the button label check and the click handler, so all
 * three agree on its length.
 */
package hu.jalbenex.core.ui.dashboard.badge.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentBadgeOnboardingBinding
import onboarding.OnboardingItem
import ui.badges.OnboardingBadgeBinder
import ui.badges.OnboardingItemMatcher

/**
 * How badges work, opened from the home feed's badge card: a pager of its pages
 * (OnboardingBadgeBinder), a dot per page, and a button that moves on a page and, on the last one,
 * goes back to the feed.
 */
@AndroidEntryPoint
class BadgeOnboardingFragment : Hilt_BadgeOnboardingFragment<FragmentBadgeOnboardingBinding>(::bindBadgeOnboarding) {

    /**
     * This is lazy because getString needs an attached fragment, and the first read happens in
     * onViewCreated.
     */
    private val pages: List<Any> by lazy {
        // zip pairs page i with ANIMATIONS[i] and stops at the shorter list, so a fourth page
        // without a fourth animation would be silently dropped. For example, the second pair
        // becomes OnboardingItem(title 2, R.raw.onboarding_page_2, description 2).
        listOf(
            R.string.badge_onboarding_page_1_title to R.string.badge_onboarding_page_1_description,
            R.string.badge_onboarding_page_2_title to R.string.badge_onboarding_page_2_description,
            R.string.badge_onboarding_page_3_title to R.string.badge_onboarding_page_3_description,
        ).zip(ANIMATIONS) { (title, text), animation -> OnboardingItem(getString(title), animation, getString(text)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_badge_onboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding, nothing is wired up.
        val binding = binding ?: return
        binding.onboardingPager.adapter = ListDelegationAdapter<List<Any>>(pageDelegate()).apply { items = pages }
        // TabLayoutMediator.attach needs the pager to have an adapter already, so this must follow
        // the adapter line. The empty callback leaves each tab blank, serving only as a dot.
        TabLayoutMediator(binding.pageIndicator, binding.onboardingPager) { _, _ -> }.attach()
        binding.onboardingPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With three pages, lastIndex is 2: positions 0 and 1 show "next", and position 2
                // shows "start".
                binding.nextButton.setTextRemote(
                    if (position == pages.lastIndex) R.string.onboarding_button_start else R.string.onboarding_button_next
                )
            }
        })
        binding.nextButton.setOnClickListener {
            val page = binding.onboardingPager.currentItem
            // On page 1 a click moves to page 2. On page 2, the last, it leaves the screen by
            // navigating up instead.
            if (page < pages.lastIndex) binding.onboardingPager.currentItem = page + 1 else findNavController().navigateUp()
        }
    }

    /**
     * Every OnboardingItem row is inflated from the pager item layout and handed to
     * OnboardingBadgeBinder along with the full pages list.
     */
    private fun pageDelegate() = adapterDelegate<OnboardingItem, Any>(R.layout.badge_onboarding_pager_item, on = OnboardingItemMatcher) {
        bind(OnboardingBadgeBinder(findViewById(R.id.badge_image), this, findViewById(R.id.date_time_label), pages, findViewById(R.id.title_label)))
    }

    private companion object {
        /**
         * The order must match the pages' order, because zip pairs them by index.
         */
        val ANIMATIONS = listOf(R.raw.onboarding_page_1, R.raw.onboarding_page_2, R.raw.onboarding_page_3)
    }
}

/**
 * The root must be a FrameLayout, and the view arguments must follow the binding constructor's
 * parameter order.
 */
private fun bindBadgeOnboarding(view: View) = FragmentBadgeOnboardingBinding(
    view as FrameLayout,
    view.findViewById(R.id.onboarding_image),
    view.findViewById(R.id.next_button),
    view.findViewById(R.id.title_text),
    view.findViewById(R.id.page_indicator),
    view.findViewById(R.id.onboarding_pager),
)
