package hu.jalbenex.core.ui.discover.benefits

import androidx.compose.runtime.Composable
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
) {
    /** A row whose every tier's reward is empty is left out of the table. */
    @Composable
    fun isEmpty(): Boolean = rewardMap.values.all { it.isEmpty() }

    /** The modal the row's info icon opens (only rows with a [modal] show the icon). */
    fun modalTarget(): DiscoverProgramNavigationTarget = modal!!
}
