package hu.jalbenex.core.ui.rewards.bcm.redeem

import hu.jalbenex.core.data.network.model.loyalty.Sticker
import hu.jalbenex.core.data.network.model.loyalty.StickerRedeemOption

/** One redeem option of the sticker collection, with the number of stickers collected. */
data class RedeemOptionDetails(val stickerRedeemOption: StickerRedeemOption, val collectedStickers: Int)

/** Picks the option optionId out of the sticker collection. */
class OptionDetailsMapper(private val optionId: String) : (Sticker) -> RedeemOptionDetails {
    override fun invoke(sticker: Sticker): RedeemOptionDetails =
        RedeemOptionDetails(sticker.redeemOptionsList.first { it.id == optionId }, sticker.collectedStickers)
}
