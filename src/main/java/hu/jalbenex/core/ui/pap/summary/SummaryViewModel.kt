/*
 * Loads a fuelling's summary through FuelingInteractor. getSummary first sets Loading. A Success
 * result becomes SummaryDataReady with the returned transaction. Any other result posts LoadError
 * for the fragment to show.
 */
package hu.jalbenex.core.ui.pap.summary

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.FuelingInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import javax.inject.Inject

/** Loads the receipt of a finished fuelling. */
@HiltViewModel
class SummaryViewModel @Inject constructor(
    private val fuelingInteractor: FuelingInteractor
) : CoreViewModel<SummaryViewState>(Init) {

    /**
     * A plain object with no payload, matched by the fragment with is.
     */
    object LoadError : UIEvent

    fun getSummary(fuelTransactionId: String) {
        launch {
            viewState = Loading
            when (val result = fuelingInteractor.getFuelTransactionSummary(fuelTransactionId)) {
                is NetworkInteractorResult.Success -> viewState = SummaryDataReady(result.data)
                else -> postQueuedEvent(LoadError)
            }
        }
    }
}
