/*
 * Drives the partner offers screen. It loads the offers through the presenter and keeps the last
 * successful pager data in partnerOffersData, so the loading, error and retry states can still
 * show it. It records the partner offers consent through the customer interactor. Lasting screen
 * content goes out through updateViewState, and one-off outcomes such as errors, consent results
 * and navigation go out through sendUiEvent. It also turns offers into header-and-row list items
 * and logs analytics.
 */
package hu.jalbenex.core.ui.profile.promotions

import android.view.View
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.data.network.model.customer.PatchCustomerConsentsRequest
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.delegate.partneroffers.PartnerOffersHeader
import hu.jalbenex.core.domain.model.PartnerOfferItem
import hu.jalbenex.core.domain.model.PartnerOffersKnowMoreLink
import hu.jalbenex.core.domain.model.PartnerOffersPagerData
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.util.Listable
import java.util.Date
import hu.jalbenex.core.util.analytics.AnalyticsManager
import hu.jalbenex.core.util.analytics.event.ConsentChangedEvent
import javax.inject.Inject

@HiltViewModel
class PromotionsListViewModel @Inject constructor(
    val analyticsManager: AnalyticsManager,
    val presenter: PromotionsListPresenter,
    val persistentDataSource: PersistentDataSource
) : CoreViewModel<PromotionsListViewState>(Init) {

    /**
     * Set to true by resetScreenState just before the state returns to Init; nothing in this class
     * sets it back to false.
     */
    var screenStateReset = false

    var currentPage: Int = DEFAULT_INDEX
    /**
     * Last pager data from a successful load. Only a non-null result replaces it, so a failed or
     * empty load keeps showing the previous offers.
     */
    var partnerOffersData: PartnerOffersPagerData? = null
    var items: List<TabConfig> = emptyList()

    private val isEnabled = true

    /** The device went on or off line (as the main screen reports it): the offers shown take it (pull-to-refresh). */
    fun onConnectionChanged(available: Boolean) {
        (currentState() as? PartnerOffersReady)?.takeIf { it.isInternetAvailable != available }
            ?.let { updateViewState(it.copy(isInternetAvailable = available)) }
    }

    /**
     * Reused buffer for createPartnerOffersListItems; each call clears it, so it only holds the
     * latest call's rows.
     */
    val itemList = ArrayList<Any>()

    /**
     * Loads the offers: isAfterReject forces the consent to be read again, and isSwipeRefresh
     * shows the pull-to-refresh state first. Every outcome ends in a PartnerOffersReady state,
     * with a PartnerOffersLoadingError event whenever no new data arrived.
     */
    fun getPartnerOffers(isAfterReject: Boolean, isSwipeRefresh: Boolean) {
        launchCoroutine {
            if (isSwipeRefresh) {
                // The loading state carries the current data so the list stays visible under the
                // wheel.
                updateViewState(SwipeRefreshLoading(partnerOffersData))
            }

            // Only refresh when stored offline data exists and is not yet accepted
            val needsToRefreshConsent = if (!isAfterReject) {
                // Uses == false rather than negation, so a missing stored consent (null) gives
                // false. A null consent means no refresh, a stored acceptedConsent of false means
                // refresh, and true means none.
                persistentDataSource.partnerOffersConsent?.acceptedConsent == false
            } else {
                true
            }

            // The lambda only logs the errors the presenter reports; the result itself is handled
            // below.
            val result = presenter.getPartnerOffers(needsToRefreshConsent) { error ->
                analyticsManager.logOfferHandlerError(
                    screenName = AnalyticsManager.PARTNER_OFFERS_SCREEN_NAME,
                    screenClassName = PromotionsListViewModel::class.java.simpleName,
                    error = error
                )
            }

            if (result is NetworkInteractorResult.Success) {
                // A Success may carry null data, and that case is treated like a failure in the
                // else branch.
                val pagerData = result.data as PartnerOffersPagerData?
                if (pagerData != null) {
                    partnerOffersData = pagerData
                    updateViewState(PartnerOffersReady(pagerData, isEnabled, isInternetAvailable = true))
                } else {
                    // The previous data stays on screen while the error event is raised.
                    updateViewState(PartnerOffersReady(partnerOffersData, isEnabled, isInternetAvailable = true))
                    sendUiEvent(PartnerOffersLoadingError)
                }
            } else {
                // A call that got no answer counts as offline.
                updateViewState(PartnerOffersReady(partnerOffersData, isEnabled, isInternetAvailable = result !is NetworkInteractorResult.Exception))
                sendUiEvent(PartnerOffersLoadingError)
            }
        }
    }

    fun acceptPartnerOfferConsent() {
        launchCoroutine {
            // The shimmer state keeps the current data, which the failure branch restores as
            // PartnerOffersReady.
            updateViewState(ShimmerLoading(partnerOffersData))
            val operation = getAcceptPartnerOffersConsentOperation()

            // The request only grants the partner offers consent, with the value true.
            when (val result = presenter.customerInteractor.patchCustomerConsents(operation)) {
                is NetworkInteractorResult.Success -> {
                    val acceptConsentEvent = ConsentChangedEvent.create(
                        ConsentChangedEvent.Location.partner_offers,
                        persistentDataSource.partnerOffersConsentStatus
                    )
                    analyticsManager.logStrictEvent(acceptConsentEvent)

                    // On success no new view state is set here, so the screen stays in
                    // ShimmerLoading until another call updates it.
                    sendUiEvent(ConsentUpdateSuccessful)
                }
                else -> {
                    // The shimmer gives way to what showed before the tap (the consent card).
                    updateViewState(PartnerOffersReady(partnerOffersData, isEnabled, isInternetAvailable = result !is NetworkInteractorResult.Exception))
                    sendUiEvent(ConsentUpdateFailed)
                }
            }
        }
    }

    private fun getAcceptPartnerOffersConsentOperation(): PatchCustomerConsentsRequest = PatchCustomerConsentsRequest(
        listOf(ConsentType.PARTNER_OFFERS_CONSENT.toConsent(true))
    )

    fun navigateToCoupons() {
        launchCoroutine {
            sendUiEvent(NavigateToCoupons)
        }
    }

    fun resetScreenState() {
        launchCoroutine {
            // The flag is set before Init is pushed, so it is already true when that state is
            // emitted.
            screenStateReset = true
            updateViewState(Init)
        }
    }

    // The profile's partner offers tab (ProfilePartnerOffersFragment)

    /** Loads the offers again; [force] reads the consent again too and shows the pull-to-refresh wheel. */
    fun refreshPartnerOffers(force: Boolean) = getPartnerOffers(isAfterReject = force, isSwipeRefresh = force)

    /** The rows of the offers: those available now, then those still to start, each under its [availableLabel] or [upcomingLabel] header. */
    fun createPartnerOffersListItems(offers: List<PartnerOfferItem>, availableLabel: String, upcomingLabel: String): List<Listable> {
        val now = Date()
        // partition puts offers whose start date is after now into upcoming, and a null start date
        // counts as available. For example, start dates of yesterday, tomorrow and null give
        // available = [yesterday, null] and upcoming = [tomorrow].
        val (upcoming, available) = offers.partition { it.startDate?.after(now) == true }
        // Emptying the shared list first stops repeated calls from adding rows twice.
        itemList.clear()
        itemList.add(PartnerOffersKnowMoreLink)
        // A header is added only when its group has offers, so an empty group leaves no lone
        // header; the know-more link always comes first.
        if (available.isNotEmpty()) itemList.addAll(listOf(PartnerOffersHeader(availableLabel)) + available)
        if (upcoming.isNotEmpty()) itemList.addAll(listOf(PartnerOffersHeader(upcomingLabel)) + upcoming)
        // Only the entries that implement Listable are returned; anything else in itemList is
        // dropped from the result.
        return itemList.filterIsInstance<Listable>()
    }

    /**
     * Passes any given event straight to the UI event stream.
     */
    fun showError(event: UIEvent) = sendUiEvent(event)

    /** Reports whether the member lets the app show partner offers (the consent). */
    fun trackPermissionStatus() {
        // The consent status is read from persistent storage at call time.
        analyticsManager.logEvent("partner_offers_permission", mapOf("accepted" to persistentDataSource.partnerOffersConsentStatus))
    }

    fun trackPartnerOffersScreenView(view: View, activity: FragmentActivity) {
        analyticsManager.logScreenName(activity, ScreenName.PARTNER_OFFERS)
    }

    fun trackPartnerOfferTap(title: String, id: String, position: Int, isBarcoded: Boolean) {
        // The position is logged as given; this class does not set its base.
        analyticsManager.logEvent("partner_offer_tap", mapOf("title" to title, "offer_id" to id, "position" to position, "barcoded" to isBarcoded))
    }

    object NavigateToCoupons : UIEvent

    object ConsentUpdateSuccessful : UIEvent

    object PartnerOffersLoadingError : UIEvent

    object ConsentUpdateFailed : UIEvent

    object UnknownPartnerOfferTypeError : UIEvent

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
