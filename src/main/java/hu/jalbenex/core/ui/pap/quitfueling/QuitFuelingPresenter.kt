/*
 * Moves a transaction deletion onto the ioScheduler context and hands it to FuelingInteractor,
 * suspending the caller until it finishes and returning its result.
 */
package hu.jalbenex.core.ui.pap.quitfueling

import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.FuelingInteractor
import javax.inject.Inject
import kotlinx.coroutines.withContext

class QuitFuelingPresenter @Inject constructor(
    private val fuelingInteractor: FuelingInteractor,
) {
    suspend fun deleteTransaction(transactionId: String) = withContext(ioScheduler) {
        fuelingInteractor.deleteTransaction(transactionId)
    }
}
