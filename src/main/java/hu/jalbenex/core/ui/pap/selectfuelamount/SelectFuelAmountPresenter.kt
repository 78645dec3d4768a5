/*
 * Loads the fueling amounts for the selection screen on the ioScheduler context and suspends until
 * the interactor's call yields its result.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount

import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.FuelingInteractor
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SelectFuelAmountPresenter @Inject constructor(
    val fuelingInteractor: FuelingInteractor,
    val persistentDataSource: PersistentDataSource
) {

    suspend fun getFuelingAmounts() =
        withContext(ioScheduler) {
            fuelingInteractor.getFuelingAmounts().awaitOnAnyResult { it }
        }
}
