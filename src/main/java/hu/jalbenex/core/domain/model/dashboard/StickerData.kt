package hu.jalbenex.core.domain.model.dashboard

/**
 * The member's sticker collection (BCM); the campaign it belongs to.
 */
data class StickerData(
    val campaignId: String,
)
