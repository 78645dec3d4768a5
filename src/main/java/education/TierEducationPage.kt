package education

import hu.jalbenex.core.data.network.model.loyalty.TextResources
import hu.jalbenex.core.domain.model.TierLevel
import tier.TierProgress

/** One page of the tier education: a tier-o-meter filled to [progress] at [points], and the page's [description]. */
data class TierEducationPage(
    val progress: Float,
    val tier: TierLevel,
    val points: Int,
    val nextTier: TierLevel?,
    val previousTier: TierLevel?,
    val progressState: TierProgress,
    val description: TextResources,
)
