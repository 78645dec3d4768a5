package hu.jalbenex.core.data.network.model.payment

/** Answer of checkPin: whether the PIN matched, and how many tries are left before it is blocked. */
data class CheckPinResponse(
    val allowed: Boolean,
    val remainingAttempts: Int?,
)
