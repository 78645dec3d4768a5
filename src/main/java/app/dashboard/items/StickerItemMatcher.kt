package app.dashboard.items

import hu.jalbenex.core.data.network.model.loyalty.Sticker

/**
 * Matches any Sticker, whatever the list or position.
 */
object StickerItemMatcher : Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return item is Sticker
    }
}
