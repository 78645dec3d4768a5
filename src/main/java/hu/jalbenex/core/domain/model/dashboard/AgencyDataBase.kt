/*
 * Sealed dashboard data type carrying an AgencyGame that subclasses override.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame

sealed class AgencyDataBase(
    open val agency: AgencyGame,
) : BaseDashboardData()
