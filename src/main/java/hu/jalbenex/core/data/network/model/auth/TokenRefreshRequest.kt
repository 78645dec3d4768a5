/*
 * Asks for a new token pair, built by TokenResponse.createTokenRefreshRequest from its refresh
 * token.
 */
package hu.jalbenex.core.data.network.model.auth

class TokenRefreshRequest(
    val refreshToken: String,
    val language: String,
    val refreshTokenStored: Boolean,
)
