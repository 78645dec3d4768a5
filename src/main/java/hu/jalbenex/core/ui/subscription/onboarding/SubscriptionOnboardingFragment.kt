package hu.jalbenex.core.ui.subscription.onboarding

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSubscriptionOnboardingBinding
import hu.jalbenex.core.domain.delegate.subscription.SubscriptionOnboardingPagePredicate
import hu.jalbenex.core.ui.onboarding.OnboardingPresentationModel
import ui.subscription.onboarding.ActionSubscriptionOnboardingToSubscriptionDetails
import ui.subscription.onboarding.OnboardingButtonClickListener
import ui.subscription.onboarding.OnboardingTabConfigurator
import ui.subscription.onboarding.SubscriptionOnboardingFragmentArgs

/**
 * Learn about subscriptions in a pager (from the rewards tab or the dashboard); next leads page by
 * page, the last page and skip lead on to the subscription's detail.
 */
class SubscriptionOnboardingFragment : Fragment(R.layout.fragment_subscription_onboarding) {

    var binding: FragmentSubscriptionOnboardingBinding? = null

    /** The pages: a title and a text each. */
    val pages: List<OnboardingPresentationModel> by lazy {
        resources.getStringArray(R.array.subscription_onboarding_titles)
            .zip(resources.getStringArray(R.array.subscription_onboarding_texts), ::OnboardingPresentationModel)
    }

    /** Names the next button after the page shown: the last one leads on to the detail. */
    val selectedPage = lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding?.nextButton?.setText(
                    if (position == pages.size - 1) R.string.subscription_onboarding_done else R.string.subscription_onboarding_next
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentSubscriptionOnboardingBinding(
            view as ScrollView,
            view.findViewById(R.id.nextButton),
            view.findViewById(R.id.skipText),
            view.findViewById(R.id.tabLayout),
            view.findViewById(R.id.pager),
        )
        this.binding = binding
        binding.pager.adapter = ListDelegationAdapter<List<Any>>(pageDelegate()).apply { items = pages }
        TabLayoutMediator(binding.tabLayout, binding.pager, OnboardingTabConfigurator(this)).attach()
        binding.nextButton.setOnClickListener(OnboardingButtonClickListener(this, 0))
        binding.skipText.setOnClickListener { completeOnboarding() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** On to the subscription's detail; without a subscription back to where the pager was opened. */
    fun completeOnboarding() {
        val subscription = SubscriptionOnboardingFragmentArgs.fromBundle(requireArguments()).subsciptionItem
        if (subscription == null) {
            findNavController().popBackStack()
        } else {
            findNavController().navigate(ActionSubscriptionOnboardingToSubscriptionDetails(subscription))
        }
    }

    /** A page: its title and text. */
    private fun pageDelegate() = adapterDelegate<OnboardingPresentationModel, Any>(
        R.layout.item_subscription_onboarding_page, on = SubscriptionOnboardingPagePredicate,
    ) {
        bind {
            findViewById<TextView>(R.id.pageTitle).text = item.title
            findViewById<TextView>(R.id.pageText).text = item.text
        }
    }
}
