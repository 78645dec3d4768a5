package hu.jalbenex.core.domain.model.dashboard

/**
 * The stories carousel of the home feed (the stories SDK's widget); it carries no data of its own.
 */
object CalbedexMeData : BaseDashboardData()
