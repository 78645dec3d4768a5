/*
 * Creates or updates a billing address. Each call sets the state to Loading, sends the data
 * through the presenter and, on success, records an analytics event and publishes
 * BillingAddressSaved with the backend's response. Any non-success result posts a queued
 * NetworkError event instead.
 */
package hu.jalbenex.core.ui.profile.cynonor.billing

import android.content.Context
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.util.analytics.AnalyticsManager
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CreateOrEditBillingAddressViewModel @Inject constructor(
    presenter: BillingAddressPresenter,
    override val analyticsManager: AnalyticsManager,
    @ApplicationContext context: Context
) : BillingAddressViewModel<EditBillingAddressViewState>(Init, context, presenter, analyticsManager) {
    /**
     * Sends a new address. This body is the same as putBillingAddress except for the presenter
     * call, so any change to result handling must be made in both.
     */
    fun postBillingAddress(billingAddressData: BillingAddressData) {
        viewModelScope.launch {
            updateViewState(Loading)
            val result = presenter.postBillingAddress(billingAddressData)
            if (result is NetworkInteractorResult.Success) {
                val billingAddressResponse: BillingAddressResponse = result.data
                // A null business flag counts as a private address, so analytics always gets a
                // boolean.
                val isBusinessAddress = billingAddressData.isBusinessBillingAddress ?: false
                trackBillingAddressAdded(isCompany = isBusinessAddress)
                updateViewState(BillingAddressSaved(billingAddressResponse))
            } else {
                // The failure goes out as a one-off event, not a state, so the view state stays at
                // Loading.
                postQueuedEvent(NetworkError)
            }
        }
    }

    fun putBillingAddress(billingAddressData: BillingAddressData) {
        viewModelScope.launch {
            updateViewState(Loading)
            val result = presenter.putBillingAddress(billingAddressData)
            if (result is NetworkInteractorResult.Success) {
                val billingAddressResponse: BillingAddressResponse = result.data
                val isBusinessAddress = billingAddressData.isBusinessBillingAddress ?: false
                // Edits record the same "added" event as new addresses.
                trackBillingAddressAdded(isCompany = isBusinessAddress)
                updateViewState(BillingAddressSaved(billingAddressResponse))
            } else {
                postQueuedEvent(NetworkError)
            }
        }
    }

    /**
     * A one-off event that tells the UI a save request failed.
     */
    object NetworkError : UIEvent
}
