/*
 * Loads subscriptions and publishes the filtered list as view state, reporting failure as an
 * event. loadSubscriptions launches in viewModelScope, calls the interactor on ioScheduler with a
 * ReloadCallback bound to this view model, and on Success sets DataReady. Any other result sends
 * LoadingError and leaves the current state unchanged.
 */
package hu.jalbenex.core.ui.profile.subscriptions

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.subscription.filterMySubscriptions
import hu.jalbenex.core.util.analytics.AnalyticsManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MySubscriptionViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val presenter: MySubscriptionPresenter
) : CoreViewModel<MySubscriptionViewState>(Init) {

    fun loadSubscriptions() {
        viewModelScope.launch {
            // A new ReloadCallback is built on every call and holds a reference to this view
            // model.
            val reloadCallback = ReloadCallback(this@MySubscriptionViewModel, 1)
            // The interactor's first parameter keeps its default value
            val response = withContext(ioScheduler) {
                presenter.loyaltyInteractor.getSubscriptions(reloadCallback = reloadCallback)
            }
            if (response is NetworkInteractorResult.Success) {
                // orEmpty turns a null filter result into an empty list, so DataReady always
                // receives a non-null list.
                setState(DataReady(response.data.subscriptions.filterMySubscriptions().orEmpty()))
            }
            else {
                sendEvent(LoadingError)
            }
        }
    }

    /**
     * Singleton event with no payload, so no details of the failed response reach the UI.
     */
    data object LoadingError : UIEvent
}
