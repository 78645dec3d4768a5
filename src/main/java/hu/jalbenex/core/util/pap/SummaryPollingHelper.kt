package hu.jalbenex.core.util.pap

import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction
import kotlinx.coroutines.delay

/**
 * Asks for a fuelling's receipt until the backend has it (the pump may still be closing the
 * transaction): the receipt goes to [pinSuccessCallback] and [updateSummaryData] is posted; after
 * [MAX_ATTEMPTS] answers without it, [loadError] is posted.
 */
class SummaryPollingHelper(
    private val summaryPollingHelperPresenter: SummaryPollingHelperPresenter,
    private val loadError: UIEvent,
    private val updateSummaryData: UIEvent,
    private val postQueuedEvent: (UIEvent) -> Unit,
    private val pinSuccessCallback: (FuelingTransaction) -> Unit
) {
    suspend fun pollSummary(transactionId: String) {
        repeat(MAX_ATTEMPTS) { attempt ->
            val result = summaryPollingHelperPresenter.getFuelTransactionSummary(transactionId)
            if (result is NetworkInteractorResult.Success) {
                pinSuccessCallback(result.data)
                postQueuedEvent(updateSummaryData)
                return
            }
            if (attempt < MAX_ATTEMPTS - 1) delay(POLLING_INTERVAL_MILLIS)
        }
        postQueuedEvent(loadError)
    }

    companion object {
        const val MAX_ATTEMPTS = 5
        const val POLLING_INTERVAL_MILLIS = 2000L
    }
}
