package hu.jalbenex.core.data.network.model

/** An offer's brand styling as the backend sends it: card background colours per theme, extra image. */
data class VisualAttributes(
    val lightBackgroundColor: String? = null,
    val darkBackgroundColor: String? = null,
    val additionalImageURL: String? = null,
)
