package hu.jalbenex.core.data.network.model.dashboard

/**
 * One block of the dashboard layout; a group block holds the blocks shown inside it, in order.
 */
data class DashboardBlock(
    val name: String,
    val blocks: List<DashboardBlock>? = null,
)
