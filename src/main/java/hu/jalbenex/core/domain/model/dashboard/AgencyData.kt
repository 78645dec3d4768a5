package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame

/** The home feed's agency card: an agency game that no agency SDK runs (AgencyCampaignBinder draws it). */
data class AgencyData(
    override val agency: AgencyGame,
) : AgencyDataBase(agency)
