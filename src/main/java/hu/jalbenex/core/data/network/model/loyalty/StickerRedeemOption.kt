package hu.jalbenex.core.data.network.model.loyalty

import hu.jalbenex.core.util.Listable

/** A reward the collected stickers can be redeemed for; prices are in the currency's minor unit. */
data class StickerRedeemOption(
    val id: String,
    val title: String,
    val description: String?,
    val hasPrice: Boolean,
    val originalPrice: Int?,
    val discountedPrice: Int?,
    val freeTextTag: String?,
    val requiredStickers: Int,
    val iconUrl: String?,
) : Listable
