package authlib

/**
 * url is the auth server's base URL (ending with a slash).
 */
class AuthConfig(
    val url: String,
    val appId: String,
    val clientId: String,
    val deviceId: String
)
