package hu.jalbenex.core.data.network.model.payment

/** Body of the PIN calls (check, reset): the PIN in its hashed form, never the typed digits. */
data class PinRequest(val pin: String)
