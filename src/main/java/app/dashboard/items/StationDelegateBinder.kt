/*
 * Per-holder setup for station rows. It wraps the holder in a StationViewHolder that holds its
 * views and click listener, then registers a StationBinder to fill them on each bind.
 */
package app.dashboard.items

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as BaseViewHolder
import hu.jalbenex.core.domain.model.StationItem

class StationDelegateBinder(
    private val clickListener: StationClickListener
) : (BaseViewHolder<StationItem>) -> Unit {

    override fun invoke(it: BaseViewHolder<StationItem>) {
        val viewHolder =
            StationViewHolder(
                it,
                clickListener
            )
        it.bind(StationBinder(viewHolder, it))
    }
}
