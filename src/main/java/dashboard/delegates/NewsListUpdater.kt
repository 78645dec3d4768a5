/*
 * The bind callback for a news-backed row. It takes the news from the holder's NewsData item,
 * using an empty list when no internet is reported. It appends NewsSortComparator as a trailing
 * item and attaches the adapter to the nested list.
 */
package dashboard.delegates

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as CompositeAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import androidx.recyclerview.widget.RecyclerView
import hu.jalbenex.core.domain.model.dashboard.NewsData
import app.dashboard.items.NewsSortComparator

class NewsListUpdater(
    private val adapter: CompositeAdapterDelegate<List<Any>>,
    private val holder: AdapterDelegate<*>,
    private val recyclerView: RecyclerView
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        val holderData = holder.item as NewsData
        val newsList = if (holderData.isInternetAvailable) holderData.news else listOf()
        adapter.items = newsList
        // A marker item is appended after the news
        adapter.items = newsList.orEmpty() + NewsSortComparator
        recyclerView.adapter = adapter
    }
}
