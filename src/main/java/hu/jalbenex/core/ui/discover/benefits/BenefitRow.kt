package hu.jalbenex.core.ui.discover.benefits

import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.ui.discover.DiscoverProgramNavigationTarget

/**
 * One benefit row; rewardMap holds a Reward per TierLevel, with hint and modal optional.
 */
data class BenefitRow(
    val icon: Int,
    val title: Int,
    val hint: Int? = null,
    val modal: DiscoverProgramNavigationTarget? = null,
    val rewardMap: Map<TierLevel, Reward>,
)
