/*
 * Sets up the prize row. For each holder, it builds an inner adapter from the given delegate plus
 * a delegate for NewsSortComparator items that uses the prize layout and PrizeClickBinder. It
 * registers scroll-end analytics and default settings on the nested list. It then binds a
 * NewsListUpdater that refills the list on each bind.
 */
package dashboard.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as ListItemDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as CompositeAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.jalbenex.core.util.analytics.AnalyticsManager
import app.dashboard.items.NewsSortComparator
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import hu.jalbenex.core.R
import app.dashboard.items.PrizeClickBinder
import news.prizeDelegateMatcher
import viewext.applyDefaults

class PrizeDelegateInitializer(
    private val delegate: ListItemDelegate<List<Any>>,
    private val analyticsManager: AnalyticsManager,
    private val onClickListener: (Any) -> Unit,
    private val activity: FragmentActivity
) : (AdapterDelegate<*>) -> Unit {
    override fun invoke(holder: AdapterDelegate<*>) {
        val itemAdapter = CompositeAdapterDelegate<List<Any>>(
            delegate, adapterDelegate<NewsSortComparator, Any>(
                R.layout.dashboard_item_prize,
                prizeDelegateMatcher(),
                block = PrizeClickBinder(analyticsManager, onClickListener)
            )
        )
        val listView: RecyclerView =
            holder.findViewById(R.id.list_view)

        analyticsManager.addScrollEndedListener(listView, activity)
        listView.applyDefaults()
        // The holder's item must be NewsData, because NewsListUpdater casts it on every bind.
        holder.bind(
            NewsListUpdater(itemAdapter, holder, listView)
        )
    }
}
