package itemdelegates

import hu.jalbenex.core.domain.model.PartnerOfferItem

/** The partner offer rows' test: the row draws the list's partner offers. */
object DetailViewHolderFactory : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean = item is PartnerOfferItem
}
