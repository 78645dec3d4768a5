package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.data.network.model.loyalty.DashboardDecoration

/**
 * The home feed: its tiles in the order of the dashboard layout (backend tiles, the stories carousel).
 */
data class DashboardData(
    val tiles: List<BaseDashboardData>,
    /** The home screen's seasonal decoration (the tier-o-meter's info box draws it). */
    val decoration: DashboardDecoration? = null,
)
