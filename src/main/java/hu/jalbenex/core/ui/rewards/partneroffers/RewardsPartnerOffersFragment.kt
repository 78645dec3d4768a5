/*
 * Shows the partner offers tab as a RecyclerView fed by a ListDelegationAdapter, with one delegate
 * per row kind: offers, error, empty, header and no-consent. render picks the rows from the
 * customer's consent and the loaded offers. A pull on the swipe layout asks the shared view model
 * to load the rewards again. Offer rows open the detail screen through OpenDetailFunctionRef,
 * which calls openDetailScreen on the bound fragment.
 */
package hu.jalbenex.core.ui.rewards.partneroffers

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.subscription.flow.PurchaseScreenAction
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentRewardsPartnerOffersBinding
import hu.jalbenex.core.domain.delegate.partneroffers.EmptyPartnerOffersView
import hu.jalbenex.core.domain.delegate.partneroffers.NoConsentPartnerOffersView
import hu.jalbenex.core.domain.delegate.partneroffers.partnerOffersEmptyDelegate
import hu.jalbenex.core.domain.delegate.partneroffers.partnerOffersHeaderDelegate
import hu.jalbenex.core.domain.delegate.partneroffers.partnerOffersNoConsentDelegate
import hu.jalbenex.core.domain.model.ErrorView
import hu.jalbenex.core.domain.model.PartnerOfferItem
import hu.jalbenex.core.ui.rewards.RewardsReady
import hu.jalbenex.core.ui.rewards.RewardsViewState
import hu.jalbenex.core.ui.rewards.SwipeRefreshLoading
import hu.jalbenex.core.util.Listable
import kotlin.jvm.internal.FunctionReferenceImpl

/** The partner offers tab: the partners' offers to the member; a tap opens the offer. */
@AndroidEntryPoint
open class RewardsPartnerOffersFragment :
    Hilt_RewardsPartnerOffersFragment<FragmentRewardsPartnerOffersBinding>(FragmentRewardsPartnerOffersBinding::bind) {

    /** The offer rows (PurchaseScreenAction's kind 1): a tap opens the offer through [openDetailScreen]. */
    @Suppress("UNCHECKED_CAST")
    private val partnerOfferItemDelegate by lazy { PurchaseScreenAction(this, 1).invoke() as AdapterDelegate<List<Listable>> }

    /**
     * Built lazily on first use in onViewCreated and kept for the fragment's lifetime, so every
     * new view reattaches the same adapter and its items.
     */
    private val adapter by lazy {
        ListDelegationAdapter<List<Listable>>(
            partnerOfferItemDelegate,
            adapterDelegate<ErrorView, Listable>(R.layout.item_error_view) {
                bind {
                    // ErrorView carries string resource ids, which setText(Int) resolves; the row
                    // layout must contain titleText and subtitleText.
                    findViewById<TextView>(R.id.titleText).setText(item.title)
                    findViewById<TextView>(R.id.subtitleText).setText(item.subTitle)
                }
            },
            partnerOffersEmptyDelegate(),
            partnerOffersHeaderDelegate(),
            partnerOffersNoConsentDelegate(),
        )
    }

    override fun getLayoutRes(): Int = R.layout.fragment_rewards_partner_offers

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.nestedSwipeRefresh

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.adapter = adapter
        binding?.nestedSwipeRefresh?.setOnRefreshListener { viewModel.loadRewards(swipeRefresh = true) }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun render(state: RewardsViewState) {
        val binding = binding ?: return
        // The wheel spins only during SwipeRefreshLoading; every other state stops it before the
        // rows are considered.
        binding.nestedSwipeRefresh.isRefreshing = state is SwipeRefreshLoading
        // Only a ready state replaces the rows, so during a refresh or any other state the rows on
        // screen stay as they were. A missing cached customer is treated like a refused consent.
        if (state !is RewardsReady) return
        // Without the partner offers consent the no-consent row shows (as on the profile's tab); offers that could not be
        // loaded show the error row; no offers at all show the empty row.
        adapter.items = if (persistentDataSource.customer?.isPartnerOffersConsentAccepted != true) listOf(NoConsentPartnerOffersView())
        else state.rewardsPagerData?.loyaltyData?.partnerOffers
            ?.ifEmpty { listOf(EmptyPartnerOffersView()) } ?: listOf(ErrorView.REWARDS_BACKEND)
        // The rows are replaced as a whole, so the entire list is redrawn rather than diffed.
        adapter.notifyDataSetChanged()
    }

    override fun scrollToTop() {
        binding?.recyclerView?.scrollToPosition(0)
    }

    fun openDetailScreen(offer: PartnerOfferItem, view: View, position: Int) {
        // Passes the offer under the key partnerOffer; bundleOf throws IllegalArgumentException
        // unless PartnerOfferItem is a type a Bundle can hold.
        findNavController().navigate(R.id.partnerOfferDetailFragment, bundleOf("partnerOffer" to offer))
    }

    /** [openDetailScreen] as a function value, the form PurchaseScreenAction hands to the offer rows. */
    class OpenDetailFunctionRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (PartnerOfferItem, View, Int) -> Any? {
        /**
         * boundReceiver must be a RewardsPartnerOffersFragment, or the cast throws
         * ClassCastException; the Unit result is returned as Any?.
         */
        override fun invoke(offer: PartnerOfferItem, view: View, position: Int) =
            (boundReceiver as RewardsPartnerOffersFragment).openDetailScreen(offer, view, position)
    }
}
