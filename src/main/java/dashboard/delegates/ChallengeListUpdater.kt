/*
 * The bind callback for the challenge row. It reads the challenges from the holder's
 * ChallengesData item, sets them plus a trailing marker as the inner adapter's items, and attaches
 * that adapter to the nested list.
 */
package dashboard.delegates

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as CompositeAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import androidx.recyclerview.widget.RecyclerView
import hu.jalbenex.core.domain.model.ChallengesData

class ChallengeListUpdater(
    private val adapter: CompositeAdapterDelegate<List<Any>>,
    private val holder: AdapterDelegate<*>,
    private val recyclerView: RecyclerView
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        val challengeList = (holder.item as ChallengesData).challenges
        adapter.items = challengeList
        // A marker item is appended after the challenges
        adapter.items = challengeList.orEmpty() + DashboardItemMarker()
        recyclerView.adapter = adapter
    }
}
