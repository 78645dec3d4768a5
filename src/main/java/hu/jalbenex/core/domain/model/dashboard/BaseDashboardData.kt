package hu.jalbenex.core.domain.model.dashboard

/**
 * Base of the items the dashboard feed shows, one per block of the dashboard layout.
 */
abstract class BaseDashboardData
