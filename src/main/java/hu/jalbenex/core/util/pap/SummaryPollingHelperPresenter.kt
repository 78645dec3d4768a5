/*
 * Passes the transaction id to the fuelling interactor and returns its result unchanged;
 * SummaryPollingHelper checks that result for success on each attempt.
 */
package hu.jalbenex.core.util.pap

import hu.jalbenex.core.domain.interactor.FuelingInteractor
import javax.inject.Inject

/** Fetches a fuelling's receipt for [SummaryPollingHelper]. */
class SummaryPollingHelperPresenter @Inject constructor(private val fuelingInteractor: FuelingInteractor) {
    suspend fun getFuelTransactionSummary(transactionId: String) = fuelingInteractor.getFuelTransactionSummary(transactionId)
}
