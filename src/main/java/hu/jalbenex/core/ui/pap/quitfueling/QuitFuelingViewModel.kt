/*
 * View model of the quit-fueling screen, starting from Init, that hands deletions to the presenter
 * without waiting for them.
 */
package hu.jalbenex.core.ui.pap.quitfueling

import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import javax.inject.Inject
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@HiltViewModel
@DelicateCoroutinesApi
class QuitFuelingViewModel @Inject constructor(
    private val presenter: QuitFuelingPresenter,
) : CoreViewModel<QuitFuelingViewState>(Init) {
    fun deleteTransaction(transactionId: String) {
        // The launch returns at once and its result is dropped; a GlobalScope coroutine is not
        // cancelled when this view model is cleared.
        GlobalScope.launch {
            presenter.deleteTransaction(transactionId)
        }
    }
}
