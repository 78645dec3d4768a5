package app.dashboard.items

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import hu.jalbenex.core.util.analytics.AnalyticsManager

/** The row after the news: a tap hands [onClickListener] the row's item. */
class PrizeClickBinder(
    private val analyticsManager: AnalyticsManager,
    private val onClickListener: (Any) -> Unit,
) : (AdapterDelegate<*>) -> Unit {
    override fun invoke(holder: AdapterDelegate<*>) {
        holder.itemView.setOnClickListener { onClickListener(holder.item as Any) }
    }
}
