package hu.jalbenex.core.ui.profile.consents

import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.data.network.model.customer.PatchCustomerConsentsRequest
import hu.jalbenex.core.domain.interactor.CustomerInteractor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads and changes the customer's consents; calls run on Dispatchers.IO. */
class ConsentsPresenter @Inject constructor(
    private val customerInteractor: CustomerInteractor,
) {
    suspend fun getCustomer() = withContext(Dispatchers.IO) { customerInteractor.getCustomer(true) }

    suspend fun setConsent(type: ConsentType, value: Boolean) = withContext(Dispatchers.IO) {
        customerInteractor.patchCustomerConsents(PatchCustomerConsentsRequest(listOf(type.toConsent(value))))
    }
}
