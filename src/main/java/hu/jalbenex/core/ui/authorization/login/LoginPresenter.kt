/*
 * Forwards public-key, native login and social sign-up/in requests to AuthorizationInteractor
 * inside withContext(Dispatchers.IO). The caller's coroutine suspends while the interactor runs on
 * the IO pool. Each result is returned unchanged, and its type is inferred from the interactor's
 * method.
 */
package hu.jalbenex.core.ui.authorization.login

import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.data.network.model.auth.LoginUserNativeRequest
import hu.jalbenex.core.domain.interactor.AuthorizationInteractor

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginPresenter @Inject constructor(
  private val authorizationInteractor: AuthorizationInteractor
) {
  suspend fun getPublicKey() = withContext(Dispatchers.IO) {
    authorizationInteractor.getPublicKey()
  }

  suspend fun login(loginUserRequest: LoginUserNativeRequest) = withContext(Dispatchers.IO) {
    authorizationInteractor.loginUser(loginUserRequest)
  }

  suspend fun signUpInSocial(signUpInRequest: IdpSignUpInDto) = withContext(Dispatchers.IO) {
    authorizationInteractor.signUpInSocial(signUpInRequest)
  }
}
