package hu.jalbenex.core.domain.model

/** A news card of the home feed: its picture, heading and text; a tap opens [url] when it has one. */
data class NewsItem(
    val id: String,
    val imageUrl: String?,
    val title: String,
    val description: String,
    val url: String? = null,
)
