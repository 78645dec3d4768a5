/*
 * Sets up a dashboard row that hosts a nested challenge list. For each holder, it builds an inner
 * adapter, finds the nested RecyclerView, registers scroll-end analytics and applies default list
 * settings. It then binds a ChallengeListUpdater, which fills the inner list each time the row is
 * bound.
 */
package dashboard.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as ListItemDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as CompositeAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import hu.jalbenex.core.util.analytics.AnalyticsManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import hu.jalbenex.core.R
import viewext.applyDefaults

class ChallengeDelegateInitializer(
    private val delegate: ListItemDelegate<List<Any>>,
    private val clickListener: () -> Unit,
    private val analyticsManager: AnalyticsManager,
    private val activity: FragmentActivity
) : (AdapterDelegate<*>) -> Unit {
    override fun invoke(holder: AdapterDelegate<*>) {
        // The inner adapter pairs the supplied delegate with a marker delegate that inflates the
        // challenge item layout and routes clicks to the listener through ChallengeClickBinder.
        val itemAdapter = CompositeAdapterDelegate<List<Any>>(
            delegate, adapterDelegate<DashboardItemMarker, Any>(
                R.layout.dashboard_item_challenge,
                challengeDataMatcher(),
                block = ChallengeClickBinder(clickListener)
            )
        )
        val listView: RecyclerView =
            holder.findViewById(R.id.challenge_list_recycler_view)

        analyticsManager.addScrollEndedListener(listView, activity)
        listView.applyDefaults()
        holder.bind(
            ChallengeListUpdater(itemAdapter, holder, listView)
        )
    }
}
