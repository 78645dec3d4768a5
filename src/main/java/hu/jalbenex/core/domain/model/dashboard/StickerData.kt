package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.data.network.model.loyalty.Sticker

/**
 * The member's sticker collection (BCM); the campaign it belongs to.
 */
data class StickerData(
    val campaignId: String,
    val sticker: Sticker? = null,
)
