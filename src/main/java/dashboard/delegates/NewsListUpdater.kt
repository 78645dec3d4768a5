package dashboard.delegates

import adapter.CompositeAdapterDelegate
import adapterdsl.AdapterDelegate
import androidx.recyclerview.widget.RecyclerView
import hu.jalbenex.core.domain.model.dashboard.NewsData
import app.dashboard.items.NewsSortComparator

class NewsListUpdater(
    private val adapter: CompositeAdapterDelegate,
    private val holder: AdapterDelegate,
    private val recyclerView: RecyclerView
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        // The item must be NewsData; other types throw ClassCastException.
        val holderData = holder.getItem() as NewsData
        // Without internet the news is dropped, leaving only the appended marker row.
        val newsList = if (holderData.isInternetAvailable) holderData.news else listOf()
        adapter.items = newsList
        // A marker item is appended after the news
        adapter.items = newsList.orEmpty() + NewsSortComparator
        recyclerView.adapter = adapter
    }
}
