/*
 * Tells the list adapter which entries belong to the empty-list delegate, judging by type alone.
 */
package hu.jalbenex.core.domain.delegate.pap.cynoNorAddress

import hu.jalbenex.core.domain.model.pap.cynonor.PaymentDetailsEmptyListItem

/**
 * The predicate to determine item type in [ListAdapter].
 */
internal object PaymentDetailsEmptyListItemPredicate : Function3<Any, List<Any>, Int, Boolean> {

    /**
     * The list and position are ignored; only the item's runtime type decides the match.
     */
    override fun invoke(
        item: Any,
        itemList: List<Any>,
        position: Int,
    ) = item is PaymentDetailsEmptyListItem
}
