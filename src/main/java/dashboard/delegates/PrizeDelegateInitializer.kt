package dashboard.delegates

import adapter.CompositeAdapterDelegate
import adapter.ListItemDelegate
import adapterdsl.AdapterDelegate
import adapterdsl.AdapterItem
import analytics.AnalyticsManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import hu.jalbenex.core.R
import app.dashboard.items.PrizeClickBinder
import news.prizeDelegateMatcher
import viewext.applyDefaults

/**
 * Sets up the nested news list once per holder; NewsListUpdater refills it on every bind.
 */
class PrizeDelegateInitializer(
    private val delegate: ListItemDelegate,
    private val analyticsManager: AnalyticsManager,
    private val onClickListener: (Any) -> Unit,
    private val activity: FragmentActivity
) : (AdapterDelegate) -> Unit {
    override fun invoke(holder: AdapterDelegate) {
        // Rows accepted by prizeDelegateMatcher use the prize layout, and their clicks go to
        // onClickListener through PrizeClickBinder.
        val itemAdapter = CompositeAdapterDelegate(
            delegate, AdapterItem(
                R.layout.dashboard_item_prize,
                prizeDelegateMatcher(),
                PrizeClickBinder(analyticsManager, onClickListener)
            )
        )
        val listView: RecyclerView =
            holder.findViewById(R.id.list_view)

        analyticsManager.attach(listView, activity)
        listView.applyDefaults()
        holder.bind(
            NewsListUpdater(itemAdapter, holder, listView)
        )
    }
}
