package hu.jalbenex.core.ui.pap.pin.create

import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.interactor.PaymentInteractor
import hu.jalbenex.core.util.CryptographyManagerHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores a new PIN for the signed-in customer: its hashed form goes to the backend.
 */
class PinCreatePresenter
@Inject constructor(
    private val paymentInteractor: PaymentInteractor,
    private val cryptographyManagerHelper: CryptographyManagerHelper,
    private val persistentDataSource: PersistentDataSource,
) {
    /** The hashed PIN once the backend stored it; null without a signed-in customer or on failure. */
    suspend fun savePin(pin: String): String? = withContext(Dispatchers.IO) {
        val customerId = persistentDataSource.customer?.customerID ?: return@withContext null
        val hashedPin = cryptographyManagerHelper.encryptPin(pin, customerId)
        val result = paymentInteractor.postResetPin(hashedPin)
        if (result is NetworkInteractorResult.Success && result.data.hasPin) hashedPin else null
    }
}
