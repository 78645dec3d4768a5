package app.dashboard.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics.AnalyticsManager
import app.dashboard.actions.ItemClickHandler
import app.ui.adapter.dsl.AdapterDelegate
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Looks up the news card views once per holder and registers a NewsCardBinder that reuses them on
 * every bind.
 */
class NewsItemDelegate(
    private val dispatcher: AnalyticsManager,
    private val clickHandler: ItemClickHandler
) : Function1<AdapterDelegate, Unit> {
    override fun invoke(holder: AdapterDelegate) {
        val imageView = holder.findViewById<ImageView>(R.id.image_view)
        val titleView = holder.findViewById<TextView>(R.id.title_view)
        val subtitleView = holder.findViewById<TextView>(R.id.subtitle_view)
        val container = holder.findViewById<View>(R.id.item_container)
        holder.bind(
            NewsCardBinder(
                dispatcher,
                holder,
                container,
                imageView,
                titleView,
                subtitleView,
                clickHandler
            )
        )
    }

}
