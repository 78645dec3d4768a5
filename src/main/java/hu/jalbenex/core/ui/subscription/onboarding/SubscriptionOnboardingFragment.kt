package hu.jalbenex.core.ui.subscription.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSubscriptionOnboardingBinding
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
    val pages: List<Pair<String, String>> by lazy {
        resources.getStringArray(R.array.subscription_onboarding_titles)
            .zip(resources.getStringArray(R.array.subscription_onboarding_texts))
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
        binding.pager.adapter = PagesAdapter(pages)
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

    private class PagesAdapter(private val pages: List<Pair<String, String>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_subscription_onboarding_page, parent, false)
        ) {}

        override fun getItemCount() = pages.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.pageTitle).text = pages[position].first
            holder.itemView.findViewById<TextView>(R.id.pageText).text = pages[position].second
        }
    }
}
