/*
 * Performs password login: it shows loading, fetches the server's public key off the main thread,
 * encrypts and Base64-encodes the password, then hands a native login request to the view model's
 * login. When the key request does not succeed, the state returns to idle and an error event is
 * emitted instead.
 */
package app.authorization

import android.util.Base64
import hu.jalbenex.core.data.network.model.auth.LoginUserNativeRequest
import hu.jalbenex.core.data.network.model.auth.PublicKeyResponse
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult as ApiResult
import hu.jalbenex.core.ui.authorization.login.Init as LoginIdle
import hu.jalbenex.core.ui.authorization.login.Loading as LoginLoading
import hu.jalbenex.core.ui.authorization.login.LoginViewModel
import hu.jalbenex.core.util.EncryptionUtil as PasswordEncryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginViewModel.loginWithPassword(password: String, username: String) {
   setState(LoginLoading)
   val holder = authorizationHolder
   val result = withContext(Dispatchers.IO) {
      holder.authorizationInteractor.getPublicKey()
   }
   if (result is ApiResult.Success) {
      // The cast assumes a successful key result carries a PublicKeyResponse; any other payload
      // throws ClassCastException.
      val publicKey = (result.data as PublicKeyResponse).publicKey
      // The password is sent encrypted with the server's public key.
      val encryptedPassword = Base64.encodeToString(PasswordEncryptor.encrypt(publicKey, password), 2)
      val clientId = clientIdProvider.getClientId()
      val request = LoginUserNativeRequest(clientId, username, encryptedPassword)
      login(request)
   } else {
      setState(LoginIdle)
      emit(LoginViewModel.ShowError(2132018115))
   }
}
