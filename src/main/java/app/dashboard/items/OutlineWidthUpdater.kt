/*
 * The outline width is the item view's width minus the medium spacing dimension, truncated to int.
 * For example, a 360 px view with 16.5 px spacing gives 344 px.
 */
package app.dashboard.items

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import hu.jalbenex.core.R
import ke.OutlineProviderScope

class OutlineWidthUpdater(private val holder: AdapterDelegate<*>) : Function1<OutlineProviderScope, Unit> {
    override fun invoke(outline: OutlineProviderScope) {
        outline.width = holder.itemView.width - holder.context.resources.getDimension(R.dimen.fuel_station_layout_spacing_medium).toInt()
    }
}
