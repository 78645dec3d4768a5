package hu.jalbenex.core.data.network.model.password

class NativePasswordResetInitDto(
    val language: String,
    val email: String,
)
