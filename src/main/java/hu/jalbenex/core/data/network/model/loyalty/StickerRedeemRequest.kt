package hu.jalbenex.core.data.network.model.loyalty

/** Redeems amount times the option stickerId of the campaign for its reward. */
data class StickerRedeemRequest(
    val campaignId: String,
    val stickerId: String,
    val amount: Int,
)
