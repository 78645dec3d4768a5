package hu.jalbenex.core.domain.model.dashboard

/**
 * The home feed's badges block: its card (BadgeDelegate) shows the fixed badges config, so the
 * block's presence alone puts it in the feed.
 */
class BadgesData : BaseDashboardData()
