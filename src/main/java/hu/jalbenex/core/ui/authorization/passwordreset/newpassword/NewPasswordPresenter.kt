/*
 * Thin layer the view model calls inside its IO context: it forwards the public key request to the
 * authorization interactor and wraps the email, code and already encrypted password into a reset
 * DTO for the password interactor.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.newpassword

import hu.jalbenex.core.data.network.model.password.NativePasswordResetDto
import hu.jalbenex.core.domain.interactor.AuthorizationInteractor
import hu.jalbenex.core.domain.interactor.PasswordInteractor
import javax.inject.Inject

class NewPasswordPresenter @Inject constructor(
  private val authorizationInteractor: AuthorizationInteractor,
  private val passwordInteractor: PasswordInteractor,
) {

  suspend fun getPublicKey() = authorizationInteractor.getPublicKey()

  suspend fun resetPassword(emailAddress: String, code: String, encryptedPassword: String) =
    passwordInteractor.resetPassword(NativePasswordResetDto(emailAddress, code, encryptedPassword))
}
