package app.dashboard.actions

import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import hu.jalbenex.core.ui.agency.consent.AgencyConsentData
import hu.jalbenex.core.ui.dashboard.DashboardFragmentDirections

/** The agency card's actions (AgencyGameOrBillingHandler) under the names it gives them. */
typealias OpenAgencyGameAction = DashboardFragmentDirections.ActionDashboardToAgencyDetails

/** Asks for the game's consent first. */
fun AgencyGameConsentAction(game: AgencyGame) = DashboardFragmentDirections.ActionDashboardToAgencyConsent(AgencyConsentData(game))
