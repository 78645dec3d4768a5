package hu.jalbenex.core.domain.interactor

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Loyalty calls of the backend. Only what CountryChangeCheckWork needs so far, which is the
 * instance itself: the calls come with the network layer.
 */
@Singleton
class LoyaltyInteractor @Inject constructor()
