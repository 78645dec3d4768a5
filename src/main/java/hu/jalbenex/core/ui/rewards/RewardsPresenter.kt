/*
 * Turns the backend's loyalty member answer into the pager data that the rewards tabs show. The
 * network calls and the mapping run on the IO dispatcher. RewardsViewModel.loadRewards calls
 * loadRewardsPagerData and treats a null result as a failed load.
 */
package hu.jalbenex.core.ui.rewards

import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.ChallengesData
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.domain.model.LoyaltyData
import hu.jalbenex.core.domain.model.RewardsPagerData
import hu.jalbenex.core.domain.model.SubscriptionData
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.domain.model.dashboard.MinigameData
import hu.jalbenex.core.domain.model.dashboard.ScratchCardData
import hu.jalbenex.core.domain.model.dashboard.StickerData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the member's loyalty data for the rewards tabs, off the main thread.
 */
class RewardsPresenter @Inject constructor(
    private val loyaltyInteractor: LoyaltyInteractor,
) {
    /** The pager data, or null when the backend could not be asked. */
    suspend fun loadRewardsPagerData(): RewardsPagerData? = withContext(Dispatchers.IO) {
        // Only a successful member answer builds pager data, and any other result gives null.
        // Partner offers are asked for only after that success, and their failure does not fail
        // the load: partnerOffers is simply null. Missing campaigns give empty challenge and
        // minigame lists and a null scratch card.
        when (val result = loyaltyInteractor.getLoyaltyMember()) {
            is NetworkInteractorResult.Success -> RewardsPagerData(
                currentTier = TierLevel.fromName(result.data.tier.currentTier),
                loyaltyData = LoyaltyData(
                    result.data.benefits.map(CouponItem::fromBenefitResponse),
                    stickerData = result.data.sticker?.let { StickerData(it.campaignId, it) },
                    subscriptionData = SubscriptionData(result.data.subscriptions),
                    partnerOffers = (loyaltyInteractor.getPartnerOffers() as? NetworkInteractorResult.Success)?.data?.offersList,
                    challengesData = ChallengesData(
                        result.data.campaigns?.campaigns.orEmpty(),
                        result.data.campaigns?.scratchCard?.let(::ScratchCardData),
                        result.data.campaigns?.minigames.orEmpty().map(::MinigameData),
                    ),
                ),
            )
            else -> null
        }
    }
}
