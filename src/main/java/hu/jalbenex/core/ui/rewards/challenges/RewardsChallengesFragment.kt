/*
 * Builds the rewards challenges list from each RewardsViewState passed to setViewState and shows
 * it through a RecyclerView adapter. A ready state is split into three parts: a special offer
 * section or a consent info card, an active section, and a completed section. A state without
 * loyalty data shows a backend error item instead. While special offers are listed, a device
 * sensor is registered on resume and unregistered on pause, and its events go to
 * PersonalizedOfferHelper. The registeredViews set and the inherited items list are cleared on
 * each ready state and filled together by the view registrars.
 */
package hu.jalbenex.core.ui.rewards.challenges

import android.annotation.SuppressLint
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.FixedCoreSwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentRewardsChallengesBinding
import hu.jalbenex.core.domain.delegate.OnChallengeItemClickListener
import hu.jalbenex.core.domain.delegate.PersonalizedConsentInfoItem
import hu.jalbenex.core.domain.delegate.PlaceholderChallengeItem
import hu.jalbenex.core.domain.delegate.PlaceholderCompletedChallengeItem
import app.dashboard.items.RewardCouponsHeader
import hu.jalbenex.core.domain.model.ActiveChallengeItem
import hu.jalbenex.core.domain.model.ChallengeItem
import hu.jalbenex.core.domain.model.CompletedChallengeItem
import hu.jalbenex.core.domain.model.ErrorView
import hu.jalbenex.core.domain.model.RewardsChallengesHeader
import hu.jalbenex.core.domain.model.RewardsChallengesShimmerLoadingView
import hu.jalbenex.core.extensions.getFragmentString
import hu.jalbenex.core.extensions.getSensorManager
import hu.jalbenex.core.ui.challenges.details.ChallengeDetailsFragment
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import hu.jalbenex.core.ui.rewards.Init
import hu.jalbenex.core.ui.rewards.RewardsReady
import hu.jalbenex.core.ui.rewards.RewardsViewState
import hu.jalbenex.core.ui.rewards.ShimmerLoading
import hu.jalbenex.core.ui.rewards.SwipeRefreshLoading
import hu.jalbenex.core.util.ChallengesScreenOpen
import hu.jalbenex.core.util.Listable
import hu.jalbenex.core.util.PersonalizedOfferHelper
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import hu.jalbenex.core.util.analytics.event.OfferTapEvent

@AndroidEntryPoint
open class RewardsChallengesFragment :
    Hilt_RewardsChallengesFragment<FragmentRewardsChallengesBinding>(::bindRewardsChallenges),
    OnChallengeItemClickListener,
    SensorEventListener {
    /**
     * Created on first access by AdapterInitializer. onViewCreated attaches it to the recycler
     * view, and its items are replaced on each state change.
     */
    val adapter: ListDelegationAdapter<List<Listable>> by lazy(AdapterInitializer(this))
    /**
     * Views already wrapped as ViewItem. The registrars use its add result to skip a view seen
     * before, and it is cleared together with items on every ready state.
     */
    val registeredViews = mutableSetOf<View>()

    /**
     * Set only when special offers are listed, so onPause checks isInitialized before
     * unregistering.
     */
    lateinit var sensorManager: SensorManager

    override fun getLayoutRes() = R.layout.fragment_rewards_challenges

    // setViewState shows every state.
    override fun render(state: RewardsViewState) = Unit

    /**
     * Looked up on the current view; requireView throws if there is no view yet or it was
     * destroyed.
     */
    override fun getSwipeRefreshLayout() = requireView().findViewById<SwipeRefreshLayout>(R.id.nested_swipe_refresh)

    override fun scrollToTop() {
        // Does nothing when the binding is null.
        binding?.recyclerView?.scrollToPosition(0)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setViewState(viewState: RewardsViewState) {
        super.setViewState(viewState)
        when (viewState) {
            is RewardsReady -> {
                // Clearing items and registeredViews together keeps the registrars' duplicate
                // check in step with the list, so views can be registered again for the new
                // content.
                items.clear()
                registeredViews.clear()

                viewState.rewardsPagerData?.loyaltyData?.also { loyaltyData ->
                    val specialOfferHeader = getFragmentString(R.string.special_offer_header)
                    // The view model's list is rebuilt from scratch and later handed to the
                    // adapter.
                    val listItems = viewModel.listItems
                    listItems.clear()
                    val challengesData = loyaltyData.challengesData
                    val (specialOffers, otherChallenges) =
                        challengesData.challenges.partition { it.isSpecialOffer && it.active }
                    // Kept on the view model so onResume knows whether to listen to the sensor.
                    viewModel.hasSpecialOffers = specialOffers.isNotEmpty()
                    if (specialOffers.isNotEmpty()) {
                        listItems.add(RewardCouponsHeader(specialOfferHeader))
                        listItems.addAll(specialOffers.map { ActiveChallengeItem(it) })
                    } else if (viewModel.persistentDataSource.customer?.isPersonalizedOffersConsentAccepted != true &&
                        viewModel.canShowPersonalizedConsentInfo() &&
                        otherChallenges.isNotEmpty()
                    ) {
                        // Reached only when all four hold: there are no special offers, and the
                        // customer has not accepted the consent (a missing customer counts as not
                        // accepted). canShowPersonalizedConsentInfo must also allow it, and at
                        // least one other challenge must exist.
                        listItems.add(RewardCouponsHeader(specialOfferHeader))
                        listItems.add(PersonalizedConsentInfoItem)
                    }

                    val activeChallenges = otherChallenges.filter { it.active }
                    val scratchCard = challengesData.scratchCard
                    val activeItems = mutableListOf<Listable>()
                    // This header only appears with active challenges, so a scratch card or
                    // minigames with no active challenge get no header of their own.
                    if (activeChallenges.isNotEmpty()) {
                        activeItems.add(RewardsChallengesHeader(false, false))
                    }
                    if (scratchCard != null) {
                        activeItems.add(scratchCard)
                    }
                    // Minigames sit between the scratch card and the active challenges.
                    activeItems.addAll(challengesData.minigames)
                    activeItems.addAll(activeChallenges.map { ActiveChallengeItem(it) })
                    // Minigames do not count here: with only minigames, the header and placeholder
                    // are appended after them.
                    if (activeChallenges.isEmpty() && scratchCard == null && specialOffers.isEmpty()) {
                        activeItems.add(RewardsChallengesHeader(false, false))
                        activeItems.add(PlaceholderChallengeItem())
                    }
                    // activeItems is empty only when there are special offers but no active
                    // challenge, scratch card or minigame, so the rate-the-app event is skipped
                    // just in that case.
                    if (activeItems.isNotEmpty()) {
                        rateTheAppHandler.handleEvent(ChallengesScreenOpen, requireActivity())
                    }
                    listItems.addAll(activeItems)

                    val completedChallenges = otherChallenges.filter { !it.active }
                    val completedItems = mutableListOf<Listable>()
                    // Example: three completed challenges give a header built with true, true and
                    // only the first challenge. One gives a header with true, false and that
                    // challenge. None gives the header and a placeholder.
                    when {
                        completedChallenges.isEmpty() -> {
                            completedItems.add(RewardsChallengesHeader(true, false))
                            completedItems.add(PlaceholderCompletedChallengeItem())
                        }

                        completedChallenges.size == 1 -> {
                            completedItems.add(RewardsChallengesHeader(true, false))
                            completedItems.addAll(completedChallenges.map { CompletedChallengeItem(it) })
                        }

                        else -> {
                            // Only the first completed challenge is listed, the header offers the rest
                            completedItems.add(RewardsChallengesHeader(true, true))
                            completedItems.addAll(completedChallenges.subList(0, 1).map { CompletedChallengeItem(it) })
                        }
                    }
                    listItems.addAll(completedItems)
                    // The adapter receives the view model's list, ordered as special offers, then
                    // active items, then completed items.
                    adapter.items = listItems

                    // Starts sensor updates as soon as special offers appear, without waiting for
                    // the next onResume.
                    if (viewModel.hasSpecialOffers) {
                        sensorManager = requireActivity().getSensorManager()
                        PersonalizedOfferHelper.registerSensorListener(sensorManager, this)
                    }
                } ?: run {
                    // With no loyalty data, only the backend error item is shown, and items and
                    // registeredViews stay cleared.
                    adapter.items = listOf(ErrorView.REWARDS_BACKEND)
                }

                // A full refresh runs after either branch, since the whole list may have changed.
                adapter.notifyDataSetChanged()
                // Stops the spinner of a swipe refresh. Whether pulling is allowed afterwards
                // comes from the state's refreshEnabled.
                binding!!.nestedSwipeRefresh.isRefreshing = false
                binding!!.nestedSwipeRefresh.isEnabled = true
                binding!!.nestedSwipeRefresh.isEnabled = viewState.refreshEnabled
            }

            is ShimmerLoading -> {
                // Pulling is blocked while the shimmer placeholder replaces the list.
                binding!!.nestedSwipeRefresh.isEnabled = false
                adapter.items = listOf(RewardsChallengesShimmerLoadingView)
                adapter.notifyDataSetChanged()
            }

            is SwipeRefreshLoading -> {
                // Keeps the current list and only shows the spinner.
                binding!!.nestedSwipeRefresh.isEnabled = true
                binding!!.nestedSwipeRefresh.isRefreshing = true
            }

            Init -> {
                // Before any data arrives, pull to refresh is off.
                binding!!.nestedSwipeRefresh.isEnabled = false
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull gestures go to RefreshListener, which receives this fragment.
        binding!!.nestedSwipeRefresh.setOnRefreshListener(RefreshListener(this))
        binding!!.recyclerView.adapter = adapter

        analyticsManager.addScrollEndedListener(binding!!.recyclerView, requireActivity())
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Null when the binding is null, and then passed on as null.
        val width = binding?.recyclerView?.width
        // The helper gets the inherited items list, which holds the ViewItem wrappers added by the
        // registrars, not the adapter's list.
        PersonalizedOfferHelper.handleSensorEvent(event, items, width)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    override fun onItemClick(item: ChallengeItem, view: View, id: Int) {
        // Logs the tap as a challenge offer in the rewards location, passing the click id through,
        // before the details open.
        analyticsManager.logStrictEvent(
            OfferTapEvent(
                BaseOfferEvent.OfferType.challenge, item.title, item.id,
                BaseOfferEvent.Location.rewards, id, false
            )
        )
        // The clicked view is passed along with the challenge id.
        ChallengeDetailsFragment.open(this, item.id, view)
    }

    override fun onResume() {
        super.onResume()
        // Registers again after each pause, but only if the last ready state had special offers.
        if (viewModel.hasSpecialOffers) {
            sensorManager = requireActivity().getSensorManager()
            PersonalizedOfferHelper.registerSensorListener(sensorManager, this)
        }
    }

    override fun onPause() {
        super.onPause()
        // sensorManager stays uninitialized when no special offers were ever shown, and reading it
        // then would throw.
        if (::sensorManager.isInitialized) {
            sensorManager.unregisterListener(this)
        }
    }
}

/**
 * Passed to the base class to build the binding. The root view must be a
 * FixedCoreSwipeRefreshLayout, or the cast throws ClassCastException.
 */
private fun bindRewardsChallenges(view: View) = FragmentRewardsChallengesBinding(
    view as FixedCoreSwipeRefreshLayout,
    view.findViewById(R.id.recyclerView),
    view.findViewById(R.id.nested_swipe_refresh),
)
