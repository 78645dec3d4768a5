package hu.jalbenex.core.controller.reconsent

import hu.jalbenex.core.domain.interactor.CustomerInteractor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The re-consent's backend call: the customer accepts the updated terms and privacy notice. */
class ReconsentPresenter @Inject constructor(
    private val customerInteractor: CustomerInteractor,
) {
    suspend fun acceptTerms() = withContext(Dispatchers.IO) {
        customerInteractor.acceptTerms()
    }
}
