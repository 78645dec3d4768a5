/*
 * Dashboard data variant that wraps an AgencyGame and passes it to AgencyDataBase.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame

data class EvvorixData(
    override val agency: AgencyGame,
) : AgencyDataBase(agency)
