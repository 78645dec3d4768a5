package hu.jalbenex.core.domain.model.dashboard

/**
 * The home feed: its tiles in the order of the dashboard layout.
 */
data class DashboardData(
    val tiles: List<DashboardTile>,
)
