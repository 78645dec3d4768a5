/*
 * Prepares a news-card holder. It looks up the image, title, subtitle and container views by id.
 * It then registers a NewsCardBinder through bind, which reuses those views each time an item is
 * bound. The subtitle view becomes the binder's description view.
 */
package app.dashboard.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import hu.jalbenex.core.util.analytics.AnalyticsManager
import hu.jalbenex.core.R
import app.dashboard.actions.ItemClickHandler
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import kotlin.Unit

class NewsItemDelegate(
    private val dispatcher: AnalyticsManager,
    private val clickHandler: ItemClickHandler
) : Function1<AdapterDelegate<*>, Unit> {
    override fun invoke(holder: AdapterDelegate<*>) {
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
