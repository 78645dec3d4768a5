package hu.jalbenex.core.domain.model.profile

/** The biometric-unlock row. */
data class Biometrics(val isBiometricsEnabled: Boolean) : BaseProfileBlockData()
