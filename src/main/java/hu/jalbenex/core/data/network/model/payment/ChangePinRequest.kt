package hu.jalbenex.core.data.network.model.payment

/** Body of changePin: the current and the new PIN, both hashed. */
data class ChangePinRequest(val oldPin: String, val newPin: String)
