package app.agency

import app.subscription.LoyaltyInteractor

/**
 * Carries the interactor so CampaignConsentContinuation can call it.
 */
class LoyaltyInteractorHolder(val loyaltyInteractor: LoyaltyInteractor)
