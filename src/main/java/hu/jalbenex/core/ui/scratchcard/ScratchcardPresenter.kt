/*
 * Runs the two loyalty calls for the scratch card on the IO dispatcher and flattens their answers.
 * A Success yields its data, and any other result becomes null, which the view model turns into
 * its error state.
 */
package hu.jalbenex.core.ui.scratchcard

import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCardResult
import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The member's scratch card and scratching it, off the main thread; null where the backend failed. */
class ScratchcardPresenter @Inject constructor(
    private val loyaltyInteractor: LoyaltyInteractor,
) {
    suspend fun loadScratchCard(): ScratchCard? = withContext(Dispatchers.IO) {
        (loyaltyInteractor.getScratchCard() as? NetworkInteractorResult.Success)?.data
    }

    /**
     * The card reaches the backend only by its campaign id.
     */
    suspend fun scratch(scratchCard: ScratchCard): ScratchCardResult? = withContext(Dispatchers.IO) {
        (loyaltyInteractor.scratch(scratchCard.campaignId) as? NetworkInteractorResult.Success)?.data
    }
}
