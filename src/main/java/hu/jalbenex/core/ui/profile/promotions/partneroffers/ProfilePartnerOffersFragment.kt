/*
 * Shows the partner offers list inside a parent promotions screen by turning view-model states
 * into the contents of one RecyclerView adapter, whose items are replaced whole on each state.
 * Pull-to-refresh, row taps, header links and consent acceptance all call PromotionsListViewModel.
 * New states come back through render and one-off events through onEvent. In render, the consent
 * flag read from persisted customer data is checked before any offer data, so it decides whether
 * offers or a consent prompt appear. Connectivity from MainActivity feeds the view model, and the
 * enter transition is held until the list is about to draw.
 */
package hu.jalbenex.core.ui.profile.promotions.partneroffers

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.ui.common.navigate
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.ScrollToTopListener
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.databinding.FragmentRewardsPartnerOffersBinding
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.di.base.hiltViewModel
import hu.jalbenex.core.domain.delegate.partneroffers.EmptyPartnerOffersView
import hu.jalbenex.core.domain.delegate.partneroffers.partnerOffersEmptyDelegate
import hu.jalbenex.core.domain.delegate.partneroffers.NoConsentPartnerOffersView
import hu.jalbenex.core.domain.model.ErrorView
import hu.jalbenex.core.domain.model.PartnerOfferItem
import hu.jalbenex.core.domain.model.PartnerOfferShimmerLoadingView
import hu.jalbenex.core.extensions.createTransitionExtras
import hu.jalbenex.core.extensions.getLocalizedString
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import hu.jalbenex.core.ui.partnerofferdetails.PartnerOfferDetailFragment
import hu.jalbenex.core.ui.profile.promotions.Init
import hu.jalbenex.core.ui.profile.promotions.PartnerOffersReady
import hu.jalbenex.core.ui.profile.promotions.PromotionsListFragment
import hu.jalbenex.core.ui.profile.promotions.PromotionsListViewModel
import hu.jalbenex.core.ui.profile.promotions.PromotionsListViewModel.UnknownPartnerOfferTypeError
import hu.jalbenex.core.ui.profile.promotions.PromotionsListViewState
import hu.jalbenex.core.ui.profile.promotions.ShimmerLoading
import hu.jalbenex.core.ui.profile.promotions.SwipeRefreshLoading
import hu.jalbenex.core.ui.rewards.RewardsData
import hu.jalbenex.core.util.GatewayLinkType
import hu.jalbenex.core.util.Listable
import hu.jalbenex.core.util.openGatewayLink

@AndroidEntryPoint
class ProfilePartnerOffersFragment :
    Hilt_ProfilePartnerOffersFragment<PromotionsListViewState, FragmentRewardsPartnerOffersBinding>(
        FragmentRewardsPartnerOffersBinding::bind
    ),
    ScrollToTopListener {
    override val viewModel: PromotionsListViewModel by hiltViewModel()

    /**
     * Lazy, so it is built on first access in onViewCreated, after partnerOfferItemDelegate's
     * initializer has run. Each delegate renders one row kind, and header and consent rows get
     * their click targets here.
     */
    private val partnerOffersAdapter: ListDelegationAdapter<List<Listable>> by lazy {
        ListDelegationAdapter(
            partnerOfferItemDelegate,
            getOffersHeaderDelegate(this::navigateToCoupons),
            addPartnerOffersLinkNotBoldHeader(this::showGatewayKnowMoreWebPage),
            getNoConsentDelegate(this::acceptPartnerOffersConsent),
            partnerOffersEmptyDelegate(),
            partnerOffersErrorDelegate(),
            partnerOffersShimmerDelegate(),
        )
    }
    /**
     * Row taps on offers are routed to onItemClicked with the offer, its view and its position.
     */
    private val partnerOfferItemDelegate by lazy { addPartnerOffersAdapterDelegate(this::onItemClicked) }

    override fun getLayoutRes(): Int = R.layout.fragment_rewards_partner_offers

    override fun render(viewState: PromotionsListViewState) {
        when (viewState) {
            is Init -> with(binding!!) {
                nestedSwipeRefresh.isEnabled = false
            }

            is PartnerOffersReady -> {
                // Permission status is tracked only while the fragment is resumed, so states
                // delivered in the background are not counted.
                if (isResumed) {
                    viewModel.trackPermissionStatus()
                }
                val partnerOffers = viewState.partnerOffersPagerData?.partnerOffersData?.offersList
                // A missing customer counts as not accepted.
                val isPartnerOffersConsentAccepted =
                    viewModel.persistentDataSource.getCustomerLocalOrEmpty()?.isPartnerOffersConsentAccepted ?: false
                // Order matters: without consent the prompt is shown even if offers loaded. A null
                // list means a backend error, and an empty list shows the empty view. Example:
                // with consent accepted and offersList = [], the list holds just
                // EmptyPartnerOffersView.
                when {
                    !isPartnerOffersConsentAccepted -> partnerOffersAdapter.items = listOf(NoConsentPartnerOffersView())
                    partnerOffers == null -> partnerOffersAdapter.items = listOf(ErrorView.PARTNER_OFFERS_BACKEND)
                    partnerOffers.isEmpty() -> partnerOffersAdapter.items = listOf(EmptyPartnerOffersView())
                    else -> populateAdapter(partnerOffers)
                }
                // The item list was replaced outright, so the whole adapter is redrawn.
                partnerOffersAdapter.notifyDataSetChanged()
                with(binding!!) {
                    nestedSwipeRefresh.isRefreshing = false
                    nestedSwipeRefresh.isEnabled = true
                    // The final enabled value follows connectivity, so pull-to-refresh is only
                    // offered online.
                    nestedSwipeRefresh.isEnabled = viewState.isInternetAvailable
                    // Posted so the scroll runs after the new items have been laid out.
                    if (isResumed && viewState.isValid) recyclerView.post { scrollToTop() }
                }
            }

            is SwipeRefreshLoading -> with(binding!!) {
                nestedSwipeRefresh.isEnabled = true
                nestedSwipeRefresh.isRefreshing = true
            }

            is ShimmerLoading -> with(binding!!) {
                nestedSwipeRefresh.isEnabled = false
                partnerOffersAdapter.items = listOf(PartnerOfferShimmerLoadingView)
                partnerOffersAdapter.notifyDataSetChanged()
            }
        }
    }

    // Fills the list with the available and upcoming offers, each under its own section header
    private fun populateAdapter(partnerOffers: List<PartnerOfferItem>) {
        partnerOffersAdapter.items = viewModel.createPartnerOffersListItems(
            partnerOffers,
            getLocalizedString(2132084892, false),
            getLocalizedString(2132084893, false),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            // First access here creates the lazy adapter.
            recyclerView.adapter = partnerOffersAdapter
            nestedSwipeRefresh.setOnRefreshListener {
                // A user pull forces a reload, while the first load below does not.
                viewModel.refreshPartnerOffers(force = true)
            }
        }
        with(binding!!) {
            // This fragment's and the parent's enter transitions wait until the list is about to draw. The listener is
            // never removed, so it runs on every pre-draw, and returning true lets each draw
            // proceed.
            postponeEnterTransition()
            recyclerView.viewTreeObserver.addOnPreDrawListener {
                startPostponedEnterTransition()
                parentFragment?.startPostponedEnterTransition()
                true
            }
        }
        viewModel.trackPartnerOffersScreenView(binding!!.recyclerView, requireActivity())
        (activity as? MainActivity)?.internetAvailableLiveData?.observe(viewLifecycleOwner) { viewModel.onConnectionChanged(it != false) }
        // The initial load runs only on a fresh creation and is skipped when restoring from saved
        // state.
        if (savedInstanceState == null) viewModel.refreshPartnerOffers(force = false)
    }

    override fun scrollToTop() {
        // Uses a nullable binding so a call after the view is destroyed does nothing.
        binding?.recyclerView?.scrollToPosition(0)
    }

    fun onItemClicked(offer: PartnerOfferItem, view: View, position: Int) {
        // Offers of an unknown render type raise an error event and are neither tracked nor
        // opened.
        if (offer.isUnknownRenderType) viewModel.showError(UnknownPartnerOfferTypeError)
        else {
            viewModel.trackPartnerOfferTap(offer.title, offer.id, position, offer.isBarcoded)
            // The tapped row view is passed along for the dialog's transition.
            PartnerOfferDetailFragment.showAsDialog(this, offer, view)
        }
    }

    override fun onEvent(event: UIEvent) {
        when (event) {
            // The accepted consent is read again with the offers.
            PromotionsListViewModel.ConsentUpdateSuccessful -> viewModel.getPartnerOffers(isAfterReject = true, isSwipeRefresh = false)
            // The rewards open on their coupons, whichever tab they were left on.
            PromotionsListViewModel.NavigateToCoupons ->
                navigate(this, R.id.rewards, false, bundleOf("rewardsData" to RewardsData(null, "START_DESTINATION_COUPONS")))
            // All three failures show the generic error on the parent's toast. If the parent is
            // not a PromotionsListFragment, or its binding is gone, nothing is shown.
            PromotionsListViewModel.ConsentUpdateFailed, PromotionsListViewModel.PartnerOffersLoadingError,
            UnknownPartnerOfferTypeError -> (parentFragment as? PromotionsListFragment)?.binding?.secondToast?.show(R.string.error_general, null, null)
            else -> super.onEvent(event)
        }
    }

    private fun navigateToCoupons() {
        // Goes through the view model; the actual navigation happens only when NavigateToCoupons
        // reaches onEvent.
        viewModel.navigateToCoupons()
    }

    private fun showGatewayKnowMoreWebPage(view: View) {
        // The tapped header view becomes the shared element of the web page transition.
        requireContext().openGatewayLink(type = GatewayLinkType.PARTNER_OFFERS, sharedView = createTransitionExtras(view))
    }

    private fun acceptPartnerOffersConsent() {
        // The result comes back to onEvent as ConsentUpdateSuccessful or ConsentUpdateFailed.
        viewModel.acceptPartnerOfferConsent()
    }
}
