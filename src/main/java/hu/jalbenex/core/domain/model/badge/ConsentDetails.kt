package hu.jalbenex.core.domain.model.badge

/** The consent a badge group asks for: its id, what it says and its button's text. */
data class ConsentDetails(
    val id: String,
    val text: String,
    val action: String,
)
