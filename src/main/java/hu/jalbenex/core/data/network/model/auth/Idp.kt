package hu.jalbenex.core.data.network.model.auth

/** The identity providers the app signs in with. */
enum class Idp {
    GOOGLE,
    FACEBOOK,
}
