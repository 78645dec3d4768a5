package tier

import hu.jalbenex.core.domain.model.TierLevel

/**
 * A milestone on the tier-o-meter at [progress] (0..1): reaching it moves the member to [toLevel], or keeps that tier
 * for the next period when [withSecure]; [pointsToNextTier] is the points it takes.
 */
data class TierMilestone(val progress: Float, val toLevel: TierLevel, val withSecure: Boolean, val pointsToNextTier: Int)
