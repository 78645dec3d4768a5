/*
 * Drives a password reset: it shows loading, fetches the server public key off the main thread,
 * then encrypts and Base64-encodes the new password and submits it with the email and code.
 * Outcomes reach the screen as one-off UI events, and failures also return the state to Init.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.newpassword

import android.util.Base64
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.util.EncryptionUtil
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class NewPasswordViewModel @Inject constructor(
  private val presenter: NewPasswordPresenter,
  private val encryptionUtil: EncryptionUtil,
) : CoreViewModel<NewPasswordViewState>(Init) {

  object PublicKeyError : UIEvent
  object PasswordResetError : UIEvent
  object PasswordResetSuccess : UIEvent

  fun resetPassword(
    password: String,
    emailAddress: String,
    code: String
  ) {
    viewModelScope.launch {
      setState(Loading)
      // The public key must be fetched first; any non-success result ends the flow with
      // PublicKeyError.
      when (val result = withContext(ioScheduler) { presenter.getPublicKey() }) {
        is NetworkInteractorResult.Success -> {
          val publicKey = result.data.publicKey
          // The new password is sent encrypted with the server's public key
          val encrypted = encryptionUtil.encrypt(publicKey, password)
          // NO_WRAP keeps the encoded text on one line, with no newline characters inserted.
          val encrypted64 = Base64.encodeToString(encrypted, Base64.NO_WRAP)
          withContext(ioScheduler) { presenter.resetPassword(emailAddress, code, encrypted64) }.let { result ->
            when (result) {
              is NetworkInteractorResult.Success, NetworkInteractorResult.NoContent -> {
                // On success the state stays Loading and only the event is emitted.
                sendEvent(PasswordResetSuccess)
              }
              else -> {
                setState(Init)
                sendEvent(PasswordResetError)
              }
            }

          }
        }
        else -> {
          setState(Init)
          sendEvent(PublicKeyError)
          return@launch
        }
      }
    }
  }
}
