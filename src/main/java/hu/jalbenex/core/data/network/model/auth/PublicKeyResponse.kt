package hu.jalbenex.core.data.network.model.auth

/** The backend's RSA public key, base64 of its X.509 encoding; passwords are sent encrypted with it. */
class PublicKeyResponse(
    val publicKey: String,
)
