/*
 * Starts in PurchaseLoading; load then replaces the state with the purchase or with PurchaseError.
 */
package hu.jalbenex.core.ui.profile.mobilepurchases

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import javax.inject.Inject

/** View model of a mobile purchase's details. */
@HiltViewModel
class MobilePurchaseDetailViewModel @Inject constructor(
    private val presenter: MobilePurchaseDetailsPresenter,
) : CoreViewModel<MobilePurchaseDetailViewState>(PurchaseLoading) {

    fun load(activityId: String) {
        launch {
            // Null from the presenter means the call failed or the activity is not a mobile
            // purchase; both become PurchaseError.
            setState(presenter.loadPurchase(activityId)?.let { PurchaseReady(it) } ?: PurchaseError)
        }
    }
}
