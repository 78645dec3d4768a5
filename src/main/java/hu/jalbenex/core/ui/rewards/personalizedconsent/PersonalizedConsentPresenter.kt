/*
 * Sends the personalised-offers consent to the backend on the IO dispatcher. Only when the request
 * succeeds does it mark the consent as accepted on the customer kept in PersistentDataSource.
 */
package hu.jalbenex.core.ui.rewards.personalizedconsent

import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.data.network.model.customer.PatchCustomerConsentsRequest
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.domain.interactor.CustomerInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Gives the personalised-offers consent and keeps it with the signed-in customer. */
class PersonalizedConsentPresenter @Inject constructor(
    private val customerInteractor: CustomerInteractor,
    private val persistentDataSource: PersistentDataSource,
) {
    /** Answers whether the backend took the consent. */
    suspend fun acceptPersonalizedOffers(): Boolean = withContext(Dispatchers.IO) {
        // The request carries a single consent: PERSONAL_OFFERS_CONSENT set to true.
        val result = customerInteractor.patchCustomerConsents(
            PatchCustomerConsentsRequest(listOf(ConsentType.PERSONAL_OFFERS_CONSENT.toConsent(true)))
        )
        if (result is NetworkInteractorResult.Success) {
            // When no customer is cached the value stays null; a failed request leaves the cache
            // untouched.
            persistentDataSource.customer = persistentDataSource.customer?.copy(isPersonalizedOffersConsentAccepted = true)
        }
        result is NetworkInteractorResult.Success
    }
}
