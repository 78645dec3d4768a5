package hu.jalbenex.core.ui.agency.consent

import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import java.io.Serializable

/** What the agency consent screen asks consent for: the agency game the member tapped. */
data class AgencyConsentData(
    val agencyGame: AgencyGame,
) : Serializable
