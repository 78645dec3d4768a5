package hu.jalbenex.core.domain.model.dashboard

/**
 * The home feed: its tiles in the order of the dashboard layout (backend tiles, the stories carousel).
 */
data class DashboardData(
    val tiles: List<BaseDashboardData>,
)
