package hu.jalbenex.core.ui.challenges.details

import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.ChallengeDetails
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads a challenge's details from the backend, off the main thread. */
class ChallengeDetailsPresenter @Inject constructor(
    private val loyaltyInteractor: LoyaltyInteractor,
) {
    /** The challenge, or null when the backend could not give it. */
    suspend fun getChallengeDetails(challengeId: String): ChallengeDetails? = withContext(Dispatchers.IO) {
        (loyaltyInteractor.getChallengeDetails(challengeId) as? NetworkInteractorResult.Success)?.data
    }
}
