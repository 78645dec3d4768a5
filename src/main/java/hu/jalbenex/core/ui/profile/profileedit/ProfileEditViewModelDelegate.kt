package hu.jalbenex.core.ui.profile.profileedit

import hu.jalbenex.core.di.base.UIEvent

/** Loading and checking the personal data (CoreProfileEditViewModelViewModelDelegate). */
interface ProfileEditViewModelDelegate {

    /** Whether the data may be saved; reports what is wrong through onError. */
    fun checkCanProceedToConsents(model: ProfileEditPresentationModel, onError: (UIEvent) -> Unit): Boolean

    /** Whether the phone number is empty or starts with one of the valid prefixes. */
    fun hasValidPhonePrefix(text: String?): Boolean

    /** Loads the customer's data; states through onStateChange, a failure through onError. */
    suspend fun getProfileData(onError: (UIEvent) -> Unit, onStateChange: (ProfileEditViewState) -> Unit)
}
