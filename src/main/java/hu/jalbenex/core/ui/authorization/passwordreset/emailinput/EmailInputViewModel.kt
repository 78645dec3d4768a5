/*
 * Runs the email step of password reset. sendVerificationCode shows Loading, rewrites the system
 * language code into the form sent to the server, and asks EmailInputPresenter to start the reset
 * on the IO context. It then returns to Init and sends either VerificationCodeSent or Error as a
 * one-off UI event, so the view never stays in Loading.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.emailinput

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import hu.jalbenex.core.di.base.CoreViewModel
import hu.jalbenex.core.di.base.UIEvent
import hu.jalbenex.core.di.base.ioScheduler
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.util.LanguageManager
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
@HiltViewModel
class EmailInputViewModel @Inject constructor(
    private val presenter: EmailInputPresenter,
    private val languageManager: LanguageManager
) : CoreViewModel<EmailInputViewState>(Init) {

  @StabilityInferred(parameters = 1)
  object Error : UIEvent

  @StabilityInferred(parameters = 1)
  object VerificationCodeSent : UIEvent

  fun sendVerificationCode(email: String) {
    viewModelScope.launch {
      updateViewState(Loading)
      // A null system language becomes empty, which splits into one part and takes the error path.
      val systemLanguage = languageManager.systemLanguage.orEmpty()
      val splitSystemLanguage = systemLanguage.split("_")

      // Only codes with exactly one underscore pass; "en" or "sr_Latn_RS" end in an error event here.
      if (splitSystemLanguage.size != 2) {
        updateViewState(Init)
        sendUiEvent(Error)
        return@launch
      }

      // Swaps the two parts of the language code: second part lowercase, first part uppercase
      val appLanguage =
          "${splitSystemLanguage[1].lowercase(Locale.ROOT)}_" +
              splitSystemLanguage[0].uppercase(Locale.ROOT)

      // Moves the network call off the main thread. viewModelScope cancels it if the ViewModel is
      // cleared.
      val res = withContext(ioScheduler) {
        presenter.passwordResetInit(appLanguage, email)
      }

      // Any result other than Success is reported as the same Error event.
      if (res is NetworkInteractorResult.Success) {
        updateViewState(Init)
        sendUiEvent(VerificationCodeSent)
      } else {
        updateViewState(Init)
        sendUiEvent(Error)
      }
    }
  }

}
