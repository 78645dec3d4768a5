/*
 * Shows the pay-at-the-pump onboarding pager. The pages come lazily from OnboardingItemsSupplier.
 * The ViewPager2 adapter is an OnboardingPageAdapter whose one delegate binds each page through
 * PapOnboardingBinder, and a TabLayoutMediator ties the tabs to the pager. A page-change callback
 * switches the button text between next and start, and taps go to ClickDispatcher. The view
 * model's state draws nothing.
 */
package hu.jalbenex.core.ui.pap.onboarding

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.dashboard.items.OnboardingItemMatcher
import app.dashboard.items.PapOnboardingBinder
import app.ui.callbacks.ClickDispatcher
import app.ui.callbacks.OnboardingItemsSupplier
import app.ui.callbacks.PinInputViewFactory
import com.google.android.material.tabs.TabLayoutMediator
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPapOnboardingBinding
import onboarding.OnboardingItem

/**
 * Learning pay at the pump: a pager of its pages (OnboardingItemsSupplier), a dot per page, and a
 * button that moves on a page and, on the last one, starts the payment setup (ClickDispatcher shows
 * the setup flow's loader).
 */
@AndroidEntryPoint
class PapOnboardingFragment :
    Hilt_PapOnboardingFragment<PapOnboardingViewState, FragmentPapOnboardingBinding>(::bindPapOnboarding) {

    override val viewModel: PapOnboardingViewModel by viewModels()

    val args: PapOnboardingFragmentArgs
        get() = PapOnboardingFragmentArgs.fromBundle(requireArguments())

    /**
     * Built on first read and kept for the fragment's life; the cast is unchecked, so an element
     * of another type fails only when it is used as an OnboardingItem.
     */
    @Suppress("UNCHECKED_CAST")
    val pages: List<OnboardingItem> by lazy { OnboardingItemsSupplier(this, 1).invoke() as List<OnboardingItem> }

    /** The pages' adapter, made by its lazy initializer (`PinInputViewFactory` kind 1). */
    private val pageAdapter by lazy { PinInputViewFactory(this, 1).invoke() as OnboardingPageAdapter }

    override fun getLayoutRes(): Int = R.layout.fragment_pap_onboarding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.viewPager.adapter = pageAdapter
        // The empty tab callback leaves each tab unlabelled; the mediator keeps tab count and
        // selection in step with the pager.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With three pages, position 2 (lastIndex) shows the start text, and positions 0
                // and 1 show the next text.
                binding.button.setTextRemote(
                    if (position == pages.lastIndex) R.string.onboarding_button_start else R.string.onboarding_button_next
                )
            }
        })
        binding.button.setOnClickListener(ClickDispatcher(this, 1))
    }

    /**
     * Each item that OnboardingItemMatcher accepts gets the item_onboarding_page layout and is
     * bound by PapOnboardingBinder with the animation, title and description views and the whole
     * pages list.
     */
    private fun pageDelegate() = adapterDelegate<OnboardingItem, Any>(R.layout.item_onboarding_page, on = OnboardingItemMatcher) {
        bind(PapOnboardingBinder(findViewById(R.id.animation), this, findViewById(R.id.title), pages, findViewById(R.id.description)))
    }

    override fun render(state: PapOnboardingViewState) = Unit

    /** The pager's adapter: a page a [pages] item. */
    class OnboardingPageAdapter(fragment: PapOnboardingFragment) :
        ListDelegationAdapter<List<Any>>(fragment.pageDelegate()) {
        init {
            // The adapter shows exactly the pages list, set once at construction.
            items = fragment.pages
        }
    }
}

private fun bindPapOnboarding(view: View) = FragmentPapOnboardingBinding(
    view as FrameLayout,
    view.findViewById(R.id.toast),
    view.findViewById(R.id.button),
    view.findViewById(R.id.tabLayout),
    view.findViewById(R.id.toolbar),
    view.findViewById(R.id.viewPager),
)
