package hu.jalbenex.core.ui.profile.badges

import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.loyalty.BadgeGroup
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The badges list's backend calls, made off the main thread. */
class BadgesPresenter @Inject constructor(private val loyaltyInteractor: LoyaltyInteractor) {

    suspend fun getBadges(): NetworkInteractorResult<List<BadgeGroup>> =
        withContext(Dispatchers.IO) { loyaltyInteractor.getBadges() }

    /** Gives or refuses a badge group's consent; answers the groups as they are then. */
    suspend fun answerConsent(consentId: String, accepted: Boolean): NetworkInteractorResult<List<BadgeGroup>> =
        withContext(Dispatchers.IO) { loyaltyInteractor.answerBadgeConsent(consentId, accepted) }
}
