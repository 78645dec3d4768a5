/*
 * Binds a news card. It registers a hit-box analytics event on the item view and sizes the
 * container as a fraction of the screen width. It loads the image with Glide, sets the title and
 * description, and attaches the click listener. Finally, it posts a follow-up step to the title
 * view.
 */
package app.dashboard.items

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import hu.jalbenex.core.util.analytics.AnalyticsManager
import hu.jalbenex.core.R
import app.dashboard.actions.ItemClickHandler
import app.news.ItemTapCallback
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import app.ui.common.applyOutline
import app.ui.common.ViewUtils
import com.bumptech.glide.Glide
import hu.jalbenex.core.domain.model.NewsItem
import kotlin.Unit
import kotlin.math.roundToInt

class NewsCardBinder(
    private val dispatcher: AnalyticsManager,
    private val holder: AdapterDelegate<*>,
    private val container: View,
    private val imageView: ImageView,
    private val titleView: TextView,
    private val descriptionView: TextView,
    private val onClick: ItemClickHandler
) : Function1<List<*>, Unit> {
    override fun invoke(it: List<*>) {
        dispatcher.registerHitBoxEvent(holder.itemView, ItemTapCallback(holder, 1))
        // the card width is a fraction of the screen width, read from a float dimen
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val dimen = TypedValue()
        // The value must be a float dimen. Example: 0.8 on a 1080-pixel-wide display gives a width
        // of 864 pixels.
        holder.context.resources.getValue(R.dimen.newsCardWidth, dimen, true)
        // The width is written into the container's existing layoutParams, which must already be
        // present.
        container.layoutParams.width = (screenWidth * dimen.float).roundToInt()
        container.applyOutline()
        Glide.with(holder.context).load((holder.item as NewsItem).imageUrl).into(imageView)
        titleView.text = (holder.item as NewsItem).title
        descriptionView.text = (holder.item as NewsItem).description
        ViewUtils.setOnClick(container, NewsCardClickListener(onClick, holder))
        // The Runnable passed to post runs later on the UI thread, after this bind returns, so it
        // sees both texts already set.
        titleView.post(PaymentMethodRepository(titleView, descriptionView))
    }
}
