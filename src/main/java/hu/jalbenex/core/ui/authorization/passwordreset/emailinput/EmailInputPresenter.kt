/*
 * Forwards a request to start a password reset to PasswordInteractor, packing the language code
 * and email into a NativePasswordResetInitDto. It adds no logic and returns the interactor's
 * result unchanged.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.emailinput

import androidx.compose.runtime.internal.StabilityInferred
import hu.jalbenex.core.data.network.model.password.NativePasswordResetInitDto
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.interactor.PasswordInteractor
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class EmailInputPresenter @Inject constructor(
    private val passwordInteractor: PasswordInteractor
) {

  /**
   * Suspends until the interactor finishes. The ViewModel calls it on the IO context.
   */
  suspend fun passwordResetInit(languageCode: String, email: String): NetworkInteractorResult<*> {
    return passwordInteractor.passwordResetInit(NativePasswordResetInitDto(languageCode, email))
  }

}
