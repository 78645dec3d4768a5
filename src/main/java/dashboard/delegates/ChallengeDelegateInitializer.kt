package dashboard.delegates

import adapter.CompositeAdapterDelegate
import adapter.ListItemDelegate
import adapterdsl.AdapterDelegate
import adapterdsl.AdapterItem
import analytics.AnalyticsManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import hu.jalbenex.core.R
import viewext.applyDefaults

/**
 * Sets up the nested challenge list once per holder; the bound ChallengeListUpdater refills it on
 * every bind.
 */
class ChallengeDelegateInitializer(
    private val delegate: ListItemDelegate,
    private val clickListener: () -> Unit,
    private val analyticsManager: AnalyticsManager,
    private val activity: FragmentActivity
) : (AdapterDelegate) -> Unit {
    override fun invoke(holder: AdapterDelegate) {
        // Rows accepted by challengeDataMatcher, which is only the appended marker, use the
        // challenge layout and call clickListener.
        val itemAdapter = CompositeAdapterDelegate(
            delegate, AdapterItem(
                R.layout.dashboard_item_challenge,
                challengeDataMatcher(),
                ChallengeClickBinder(clickListener)
            )
        )
        val listView: RecyclerView =
            holder.findViewById(R.id.challenge_list_recycler_view)

        analyticsManager.attach(listView, activity)
        listView.applyDefaults()
        holder.bind(
            ChallengeListUpdater(itemAdapter, holder, listView)
        )
    }
}
