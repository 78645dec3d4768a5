package hu.jalbenex.core.ui.profile.promotions

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import app.promotions.PromotionsPreDrawListener
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPromotionsListBinding

/**
 * The profile's promotions: a promo code tab and, where the market has them, the partner offers tab.
 * Arguments: promoCode (null: none), put in the promo code tab's field.
 */
@AndroidEntryPoint
class PromotionsListFragment :
    Hilt_PromotionsListFragment<PromotionsListViewState, FragmentPromotionsListBinding>(::bindPromotionsList) {

    override val viewModel: PromotionsListViewModel by viewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_promotions_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val promoCode = arguments?.let { PromotionsListFragmentArgs.fromBundle(it).promoCode }
        val adapter = PromotionsListPagerAdapter(this, promoCode, requireContext())
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = adapter.tabs[position].tabLabel
        }.attach()
        // The partner offers tab starts the postponed enter transition once its list is about to draw.
        postponeEnterTransition()
        binding.viewPager.viewTreeObserver.addOnPreDrawListener(PromotionsPreDrawListener(this))
    }

    override fun render(state: PromotionsListViewState) = Unit
}

private fun bindPromotionsList(view: View) = FragmentPromotionsListBinding(
    view as FrameLayout,
    view.findViewById(R.id.toast),
    view.findViewById(R.id.tabLayout),
    view.findViewById(R.id.viewPager),
    view.findViewById(R.id.secondToast),
)
