package hu.jalbenex.core.domain.delegate.pap.pumpselection

import hu.jalbenex.core.domain.model.pap.pumpselection.Pump

/**
 * The predicate to determine item type in [ListAdapter].
 */
internal object PumpSelectionPredicate : Function3<Any, List<Any>, Int, Boolean> {

    /**
     * Matches only Pump items; the list and position are ignored.
     */
    override fun invoke(
        item: Any,
        itemList: List<Any>,
        position: Int,
    ) = item is Pump
}
