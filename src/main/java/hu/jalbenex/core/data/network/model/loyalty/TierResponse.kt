package hu.jalbenex.core.data.network.model.loyalty

/**
 * The member's tier; currentTier is a TierLevel constant's name.
 */
data class TierResponse(
    val currentTier: String,
)
