package hu.jalbenex.core.domain.model

/** A subscription activity as its details screen shows it; price is null when nothing was paid. */
data class ActivityDetails(
    val title: String,
    val date: String,
    val price: String?,
    val status: String,
    val description: String?,
)
