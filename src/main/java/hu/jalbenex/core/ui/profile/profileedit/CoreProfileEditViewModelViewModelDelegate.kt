/*
 * Validates phone numbers against allowed country prefixes and loads profile data through the
 * presenter. Results go back through callbacks for state and errors. Prefix checks only pass after
 * getProfileData has succeeded, because that call fills the prefix list the checks read.
 */
package hu.jalbenex.core.ui.profile.profileedit

import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.MolProfileEditData
import javax.inject.Inject
import kotlinx.coroutines.withContext

class CoreProfileEditViewModelViewModelDelegate @Inject constructor(
    private val presenter: ProfileEditPresenter,
) : ProfileEditViewModelDelegate {

    /**
     * Stays empty until a successful load, and is replaced on each later success.
     */
    private var validPhoneNumberPrefixes: List<String> = listOf()

    override fun checkCanProceedToConsents(
        model: ProfileEditPresentationModel,
        onError: (UIEvent) -> Unit
    ): Boolean {
        if (hasValidPhonePrefix(model.phoneNumber)) return true
        onError.invoke(ProfileEditViewModel.PhoneNumberPrefixError)
        return false
    }

    override fun hasValidPhonePrefix(text: String?): Boolean {
        // A missing or empty number counts as valid, so the prefix list is not consulted.
        if (text.isNullOrEmpty()) return true
        // Before any successful load, every non-empty number fails here.
        if (validPhoneNumberPrefixes.isEmpty()) return false
        validPhoneNumberPrefixes.forEach {
            // Each prefix is matched after a leading plus. For example, prefix 36 accepts
            // +36201234567 but rejects 36201234567 and 0036201234567.
            if (text.startsWith("+$it")) {
                return true
            }
        }

        return false
    }

    override suspend fun getProfileData(
        onError: (UIEvent) -> Unit,
        onStateChange: (ProfileEditViewState) -> Unit,
    ) {
        onStateChange.invoke(Loading)

        when (val result = withContext(ioScheduler) { presenter.getProfileData() }) {
            is NetworkInteractorResult.Success -> {
                // The result data is cast to MolProfileEditData to read the prefixes that later
                // checks use.
                validPhoneNumberPrefixes = (result.data as MolProfileEditData).validPhoneNumberPrefixes
                onStateChange.invoke(Ready(result.data))
            }
            else -> onError.invoke(ProfileEditViewModel.LoadProfileError)
        }
    }
}
