package hu.jalbenex.core.data.network.model.auth

/**
 * E-mail login: the password is RSA-encrypted with the backend's public key and base64-encoded.
 * The token is added when the login is repeated with one (LoginWithUsername.retryLogin).
 */
data class LoginUserNativeRequest(
    val clientId: String,
    val username: String,
    val password: String,
    val token: String? = null,
)
