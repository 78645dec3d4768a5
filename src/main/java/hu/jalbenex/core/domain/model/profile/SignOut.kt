package hu.jalbenex.core.domain.model.profile

/** The sign-out row; disabled while a sign-out runs. */
data class SignOut(val isSigningOut: Boolean) : BaseProfileBlockData()
