package app.news

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.domain.model.NewsItem
import hu.jalbenex.core.util.analytics.StrictAnalyticEvent

/** Creates the event logged when a news card has been fully in view ([kind] 1: on the home feed). */
class ItemTapCallback(
    private val holder: AdapterDelegateViewHolder<*>,
    private val kind: Int,
) : () -> StrictAnalyticEvent {
    override fun invoke(): StrictAnalyticEvent = object : StrictAnalyticEvent("news_impression") {
        override fun getParameters(): Map<String, Any?> = mapOf(
            "news_id" to (holder.item as NewsItem).id,
            "location" to if (kind == 1) "home_screen" else "other",
        )
    }
}
