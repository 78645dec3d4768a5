package hu.jalbenex.core.ui.profile.profileedit

import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.domain.model.MolProfileEditData
import hu.jalbenex.core.domain.interactor.CustomerInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import javax.inject.Inject

/** The backend calls of the personal-data screen. */
class ProfileEditPresenter @Inject constructor(
    private val customerInteractor: CustomerInteractor,
    private val persistentDataSource: PersistentDataSource,
) {

    /** The customer (asked anew) and the valid phone prefixes, without their plus sign. */
    suspend fun getProfileData(): NetworkInteractorResult<MolProfileEditData> {
        val prefixes = customerInteractor.getValidPhonePrefixes()
        if (prefixes !is NetworkInteractorResult.Success) return NetworkInteractorResult.Exception(IllegalStateException("phone prefixes"))
        return customerInteractor.getCustomer(forceRefresh = true)
            .map { MolProfileEditData(it, prefixes.data.map { prefix -> prefix.removePrefix("+") }) }
    }

    /** Keeps the edited data at the backend, and the customer kept on the device as the backend answers it (its name greets). */
    suspend fun saveProfileData(model: ProfileEditPresentationModel): NetworkInteractorResult<CustomerResponse> =
        customerInteractor.patchPersonalData(model)
            .also { if (it is NetworkInteractorResult.Success) persistentDataSource.keepCustomer(it.data) }
}
