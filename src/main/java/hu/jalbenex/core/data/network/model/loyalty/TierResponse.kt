package hu.jalbenex.core.data.network.model.loyalty

/**
 * The member's tier; currentTier is a TierLevel constant's name.
 */
data class TierResponse(
    val currentTier: String,
    /** Points that keep the member in the tier; null when the backend sends none. */
    val securityPoints: Int? = null,
)
