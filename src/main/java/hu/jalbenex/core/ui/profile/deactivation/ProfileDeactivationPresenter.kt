/*
 * Moves the deactivation call off the caller's thread. The view model launches on viewModelScope,
 * and this switches to Dispatchers.IO and returns the interactor's result unchanged.
 */
package hu.jalbenex.core.ui.profile.deactivation

import hu.jalbenex.core.domain.interactor.CustomerInteractor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the deactivation request on Dispatchers.IO. */
class ProfileDeactivationPresenter @Inject constructor(
    private val customerInteractor: CustomerInteractor,
) {
    suspend fun requestProfileDeactivation() = withContext(Dispatchers.IO) {
        customerInteractor.requestProfileDeactivation()
    }
}
