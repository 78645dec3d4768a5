/*
 * Runs the link screen's two customer calls in a coroutine and returns the interactor's results
 * unchanged.
 */
package hu.jalbenex.core.ui.profile.linkplasticcard

import hu.jalbenex.core.domain.interactor.CustomerInteractor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Customer calls of the plastic-card screen, on Dispatchers.IO. */
class LinkPlasticCardPresenter @Inject constructor(
    private val customerInteractor: CustomerInteractor,
) {
    /**
     * The view model only checks whether this is a Success with a non-null loyaltyCardNumber.
     */
    suspend fun getCustomer() = withContext(Dispatchers.IO) { customerInteractor.getCustomer(true) }

    suspend fun linkCard(cardNumber: String) = withContext(Dispatchers.IO) {
        // By now the number has no whitespace and is not empty.
        customerInteractor.patchLoyaltyCard(cardNumber)
    }
}
