package hu.jalbenex.core.data.network.model.auth

/** What the identity provider's sign-up link carries back (RegistrationTokenReader reads its access token). */
data class IdpRegisterUserDto(val accessToken: String?)
