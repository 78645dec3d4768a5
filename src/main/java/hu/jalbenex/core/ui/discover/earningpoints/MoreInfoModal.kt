/*
 * Pairs a more-info label's string id with its DiscoverProgramNavigationTarget.
 * EarningPointsGridEntry holds it as an optional modal.
 */
package hu.jalbenex.core.ui.discover.earningpoints

import androidx.annotation.StringRes

import hu.jalbenex.core.ui.discover.DiscoverProgramNavigationTarget

data class MoreInfoModal(
    @StringRes val moreInfoText: Int,
    val moreInfoModal: DiscoverProgramNavigationTarget
)
