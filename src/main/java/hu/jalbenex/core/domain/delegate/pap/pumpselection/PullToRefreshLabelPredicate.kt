package hu.jalbenex.core.domain.delegate.pap.pumpselection

/**
 * The predicate to determine item type in [ListAdapter].
 */
internal object PullToRefreshLabelPredicate : Function3<Any, List<Any>, Int, Boolean> {

    /**
     * PullToRefreshLabel is an object, so this matches its single instance.
     */
    override fun invoke(
        item: Any,
        itemList: List<Any>,
        position: Int,
    ) = item is PullToRefreshLabel
}
