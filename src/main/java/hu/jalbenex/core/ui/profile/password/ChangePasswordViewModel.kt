/*
 * Checks the three fields locally, in order, and reports only the first rule that fails. Only when
 * all pass does it go through Loading to the presenter and back to Init. The result becomes
 * PasswordChanged or a ShowError.
 */
package hu.jalbenex.core.ui.profile.password

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.R
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.util.password.isValidPassword
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Change the signed-in customer's password: the current one, the new one twice. A new password
 * typed differently the second time or breaking the password rules, or a wrong current one, is
 * answered with an error.
 */
@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val presenter: ChangePasswordPresenter,
) : CoreViewModel<ChangePasswordViewState>(Init) {

    class ShowError(@StringRes val messageRes: Int) : UIEvent

    object PasswordChanged : UIEvent

    fun changePassword(password: String, newPassword: String, newPasswordAgain: String) {
        when {
            // Only the first failing check is reported. An empty current password together with a
            // mismatch shows only the empty-field error. A new password given but an empty repeat
            // counts as a mismatch.
            password.isEmpty() || newPassword.isEmpty() -> postQueuedEvent(ShowError(R.string.change_password_error_empty_field))
            newPassword != newPasswordAgain -> postQueuedEvent(ShowError(R.string.change_password_error_mismatch))
            // Uses the shared password rule, so the message is the registration one.
            !isValidPassword(newPassword) -> postQueuedEvent(ShowError(R.string.registration_error_password))
            else -> viewModelScope.launch {
                setState(Loading)
                val result = presenter.changePassword(password, newPassword)
                // Set back before the event, so the save button is enabled again after any error.
                setState(Init)
                postQueuedEvent(
                    when {
                        // NoContent also counts as a change.
                        result is NetworkInteractorResult.Success || result == NetworkInteractorResult.NoContent -> PasswordChanged
                        // Only this errorCode means a wrong current password; any other failure
                        // gets the general message.
                        result is NetworkInteractorResult.HttpError && result.error?.errorCode == INVALID_PASSWORD ->
                            ShowError(R.string.change_password_error_wrong_password)
                        else -> ShowError(R.string.error_general)
                    }
                )
            }
        }
    }

    private companion object {
        /**
         * Must match the backend's errorCode exactly.
         */
        const val INVALID_PASSWORD = "INVALID_PASSWORD"
    }
}
