/*
 * accept shows the loading state, then calls the presenter in the view model's scope. Success
 * returns to the form and queues the Accepted event for the activity, while any other result moves
 * to the failed state, from which the form can be sent again.
 */
package hu.jalbenex.core.controller.reconsent

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Sends the customer's acceptance of the updated terms and privacy notice. */
@HiltViewModel
class ReconsentViewModel @Inject constructor(
    private val presenter: ReconsentPresenter,
) : CoreViewModel<ReconsentViewState>(ReconsentForm) {

    object Accepted : UIEvent

    fun accept() {
        setState(ReconsentLoading)
        viewModelScope.launch {
            if (presenter.acceptTerms() is NetworkInteractorResult.Success) {
                setState(ReconsentForm)
                postQueuedEvent(Accepted)
            } else {
                setState(ReconsentFailed)
            }
        }
    }
}
