/*
 * Connects the redeem option details screen to LoyaltyInteractor, which it uses both to look up
 * one option and to redeem stickers.
 */
package hu.jalbenex.core.ui.rewards.bcm.redeem

import hu.jalbenex.core.data.network.model.loyalty.StickerRedeemRequest
import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import javax.inject.Inject

class BcmRedeemOptionDetailsPresenter @Inject constructor(
    private val loyaltyInteractor: LoyaltyInteractor
) {

    /**
     * Uses cached redeem options when possible (force = false), then picks out the details for
     * optionId with OptionDetailsMapper.
     */
    suspend fun getRedeemOptionDetails(optionId: String) = loyaltyInteractor
        .loadRedeemOptions(force = false)
        .map(OptionDetailsMapper(optionId))

    /**
     * Wraps the three arguments into one StickerRedeemRequest for the interactor.
     */
    suspend fun redeemStickers(campaignId: String, stickerId: String, amount: Int) =
        loyaltyInteractor.redeemSticker(StickerRedeemRequest(campaignId, stickerId, amount))
}
