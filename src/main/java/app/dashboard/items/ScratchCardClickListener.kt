/*
 * Forwards a click to the onClick function. It passes the holder's ScratchCard, its item view and
 * its bindingAdapterPosition, all read when the click happens rather than when the row was bound.
 */
package app.dashboard.items

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard
import hu.jalbenex.core.domain.model.dashboard.ScratchCardData
import kotlin.Unit

class ScratchCardClickListener(
    private val holder: AdapterDelegate<*>,
    private val onClick: Function3<ScratchCard, View, Int?, Unit>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no longer
        // bound to the adapter.
        onClick.invoke(
            (holder.item as ScratchCardData).scratchCard,
            holder.itemView,
            holder.bindingAdapterPosition
        )
    }
}
