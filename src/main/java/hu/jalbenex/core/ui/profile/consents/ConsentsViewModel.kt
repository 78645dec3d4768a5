/*
 * Holds the consents as the map in Ready. init fetches the customer immediately, and setConsent
 * patches a single consent. In both cases the backend answers with the whole customer, and that
 * answer replaces the map. A failure posts ConsentError and leaves the state as it was.
 */
package hu.jalbenex.core.ui.profile.consents

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The customer's consents, read fresh from the backend: each one given or withdrawn with its
 * switch; a failed call is reported.
 */
@HiltViewModel
class ConsentsViewModel @Inject constructor(
    private val presenter: ConsentsPresenter,
) : CoreViewModel<ConsentsViewState>(Loading) {

    object ConsentError : UIEvent

    init {
        // Runs once per view model, at construction, so a recreated screen reuses the result
        // instead of fetching again.
        viewModelScope.launch { show(presenter.getCustomer()) }
    }

    fun setConsent(type: ConsentType, value: Boolean) {
        // Changes are not queued against each other. Each answer that arrives replaces the whole
        // map.
        viewModelScope.launch { show(presenter.setConsent(type, value)) }
    }

    private fun show(result: NetworkInteractorResult<CustomerResponse>) {
        if (result is NetworkInteractorResult.Success) {
            // If a type is listed twice, associate keeps the later value.
            val given = result.data.consents.associate { it.type to it.value }
            // Every ConsentType gets an entry, and a type the backend leaves out becomes false.
            // For example, an answer with only the partner consent set to true yields partner true
            // and every other type false.
            setState(Ready(ConsentType.entries.associateWith { given[it] ?: false }))
        } else {
            postQueuedEvent(ConsentError)
        }
    }
}
