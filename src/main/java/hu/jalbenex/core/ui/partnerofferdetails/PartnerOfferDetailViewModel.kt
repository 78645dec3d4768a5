/*
 * Drives the partner offer detail screen. getPromoCode reads the stored customer, switches the
 * view state to Loading and fetches the code through the presenter on ioScheduler. It then moves
 * the state to PromoCodeReady or back to Init. Events tell the view to show an error message or to
 * refresh the offer list.
 */
package hu.jalbenex.core.ui.partnerofferdetails

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.R
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.PartnerOfferItem
import hu.jalbenex.core.util.analytics.AnalyticsManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
open class PartnerOfferDetailViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val presenter: PartnerOfferDetailPresenter,
    private val persistentDataSource: PersistentDataSource
) : CoreViewModel<PartnerOfferDetailViewState>(Init) {

    var minValue : Float? = null
    var maxValue : Float? = null
    fun getPromoCode(partnerOffer: PartnerOfferItem) {
        viewModelScope.launch {
            // With no stored customer or no member id, the call ends silently and leaves the view
            // state unchanged.
            val customer = persistentDataSource.customer ?: return@launch
            val memberId = customer.loyaltyProgramMemberId ?: return@launch

            updateViewState(Loading)
            val response = withContext(ioScheduler) { presenter.getPromoCode(memberId, partnerOffer) }
            when (response) {
                is NetworkInteractorResult.Success -> {
                    updateViewState(PromoCodeReady(response.data))
                    // Remove OFFLINE DATA
                    persistentDataSource.remove("KEY_PARTNER_OFFERS_OFFLINE_DATA")
                    // Tells the view to reload the offer list once the cached offline offer data
                    // has been dropped.
                    sendEvent(RefreshList)
                }
                is NetworkInteractorResult.HttpError -> {
                    updateViewState(Init)
                    // Only HTTP 404 maps to the code-already-used message; a 500, for example,
                    // shows the generic unknown error.
                    val messageStringId = when(response.code) {
                        404 -> R.string.nearbypartneroffer_error_partneroffercodealreadyused
                        else -> R.string.error_unknown
                    }
                    sendEvent(SendError(messageStringId))
                }
                else -> {
                    // Any other non-success result also resets the state to Init and shows the
                    // generic error.
                    updateViewState(Init)
                    sendEvent(SendError(R.string.error_unknown))
                }
            }
        }
    }

    data class SendError(@StringRes val stringResId: Int) : UIEvent
    object RefreshList : UIEvent
}
