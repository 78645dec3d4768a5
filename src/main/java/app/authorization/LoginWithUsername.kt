package app.authorization

import hu.jalbenex.core.data.network.model.auth.LoginUserNativeRequest
import hu.jalbenex.core.ui.authorization.login.LoginViewModel

// Repeats the login with the given token added to the request.
internal suspend fun LoginViewModel.retryLogin(request: LoginUserNativeRequest, token: String) {
   // copy keeps client ID, username and encrypted password and changes only the token.
   login(request.copy(token = token))
}
