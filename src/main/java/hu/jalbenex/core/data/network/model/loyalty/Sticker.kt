package hu.jalbenex.core.data.network.model.loyalty

import hu.jalbenex.core.util.Listable

/**
 * The member's sticker collection of a campaign (BCM): how many stickers are collected, until when,
 * its rules, and the rewards the stickers can be redeemed for. validityDate is epoch millis.
 */
data class Sticker(
    val campaignId: String,
    val detailsTitle: String,
    val detailsSubTitle: String?,
    val collectedStickers: Int,
    val validityDate: Long,
    val iconUrl: String?,
    val brandIconUrl: String?,
    val stickerRules: String,
    val redeemOptionsList: List<StickerRedeemOption>,
) : Listable
