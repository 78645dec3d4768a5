package hu.jalbenex.core.data.network.model.auth

/**
 * An access token (sent in the Authorization header) and the refresh token that buys the next pair.
 */
class TokenResponse(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Long?,
) {
    fun createTokenRefreshRequest(language: String, refreshTokenStored: Boolean) =
        TokenRefreshRequest(refreshToken, language, refreshTokenStored)
}
