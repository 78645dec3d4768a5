/*
 * Matches entries that are StickerRedeemOption instances, ignoring the surrounding list and the
 * entry's position.
 */
package app.dashboard.items

import hu.jalbenex.core.data.network.model.loyalty.StickerRedeemOption

object StickerRedeemOptionFilter : Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(
        item: Any,
        items: List<Any>,
        position: Int,
    ): Boolean =
        item is StickerRedeemOption
}
