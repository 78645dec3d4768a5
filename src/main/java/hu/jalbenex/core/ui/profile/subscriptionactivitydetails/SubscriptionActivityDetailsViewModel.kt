/*
 * Fetches one activity's details by id and turns the outcome into view state, starting from
 * Loading. load launches a coroutine in viewModelScope, runs the interactor call and its mapping
 * on ioScheduler, then sets ActivityDetailsReady on Success or Error otherwise.
 */
package hu.jalbenex.core.ui.profile.subscriptionactivitydetails

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SubscriptionActivityDetailsViewModel @Inject constructor(
    private val presenter: SubscriptionActivityDetailsPresenter
) : CoreViewModel<SubscriptionActivityDetailsViewState>(Loading) {

    fun load(activityId: String) {
        viewModelScope.launch {
            // asActivityDetails runs inside the ioScheduler block together with the request, not
            // back in the launching context.
            val mappedResponse = withContext(ioScheduler) {
                presenter.loyaltyInteractor.getActivityDetails(
                    activityId
                ).map { response -> response.asActivityDetails() }
            }

            // Every non-Success result becomes Error, and its failure details are not kept.
            val newViewState = if (mappedResponse is NetworkInteractorResult.Success) {
                ActivityDetailsReady(mappedResponse.data)
            }
            else {
                Error()
            }
            // load does not set Loading first, so on a repeat call the previous state stays until
            // this runs.
            setState(newViewState)
        }
    }
}
