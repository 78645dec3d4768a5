package hu.jalbenex.core.data.network.model.loyalty

/** A remote text: the key of its copy and the values for its placeholders. */
data class TextResources(val key: String, val args: List<String>)
