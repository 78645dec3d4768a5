/*
 * Loaded state with the redeem option and the user's collected sticker count.
 */
package hu.jalbenex.core.ui.rewards.bcm.redeem

import hu.jalbenex.core.data.network.model.loyalty.StickerRedeemOption

internal data class Ready(val redeemOption : StickerRedeemOption, val stickerCount : Int) : BcmRedeemOptionDetailsViewState()
