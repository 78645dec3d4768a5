package dashboard.delegates

import adapter.CompositeAdapterDelegate
import adapterdsl.AdapterDelegate
import androidx.recyclerview.widget.RecyclerView
import hu.jalbenex.core.domain.model.dashboard.ChallengesData

class ChallengeListUpdater(
    private val adapter: CompositeAdapterDelegate,
    private val holder: AdapterDelegate,
    private val recyclerView: RecyclerView
) : (List<Any>) -> Unit {

    /**
     * The item must be ChallengesData; with no challenges the list still holds the marker row that
     * challengeDataMatcher renders.
     */
    override fun invoke(payloads: List<Any>) {
        val challengeList = (holder.getItem() as ChallengesData).challenges
        adapter.items = challengeList
        // A marker item is appended after the challenges
        adapter.items = challengeList.orEmpty() + DashboardItemMarker()
        recyclerView.adapter = adapter
    }
}
