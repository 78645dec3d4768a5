/*
 * Holds a LoyaltyInteractor so CampaignConsentContinuation can reach it when invoked.
 */
package app.agency

import hu.jalbenex.core.domain.interactor.LoyaltyInteractor

class LoyaltyInteractorHolder(val loyaltyInteractor: LoyaltyInteractor)
