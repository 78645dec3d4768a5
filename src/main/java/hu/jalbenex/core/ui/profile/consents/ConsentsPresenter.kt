package hu.jalbenex.core.ui.profile.consents

import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.data.network.model.customer.PatchCustomerConsentsRequest
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.domain.interactor.CustomerInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads and changes the customer's consents; calls run on Dispatchers.IO. */
class ConsentsPresenter @Inject constructor(
    private val customerInteractor: CustomerInteractor,
    private val persistentDataSource: PersistentDataSource,
) {
    suspend fun getCustomer() = withContext(Dispatchers.IO) { customerInteractor.getCustomer(true) }

    /** The partner offers tab and the rewards' challenges read their consents from the kept customer: kept as the backend now holds them. */
    suspend fun setConsent(type: ConsentType, value: Boolean) = withContext(Dispatchers.IO) {
        customerInteractor.patchCustomerConsents(PatchCustomerConsentsRequest(listOf(type.toConsent(value)))).also { result ->
            if (result is NetworkInteractorResult.Success) persistentDataSource.customer = persistentDataSource.customer?.copy(
                isPartnerOffersConsentAccepted = result.data.consents.any { it.type == ConsentType.PARTNER_OFFERS_CONSENT && it.value },
                isPersonalizedOffersConsentAccepted = result.data.consents.any { it.type == ConsentType.PERSONAL_OFFERS_CONSENT && it.value })
        }
    }
}
