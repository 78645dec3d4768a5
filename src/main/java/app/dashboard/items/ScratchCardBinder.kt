/*
 * On each bind, fills a scratch-card row. It preloads the card icon into Glide's cache, registers
 * a hit-box analytics event, and sets the item's bottom margin from a dp value. The text view is
 * filled from R.string.valid_until, using the campaign end date formatted with
 * R.string.loyalty_visit_format. Taps on the card layout go to a ScratchCardClickListener.
 */
package app.dashboard.items

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import hu.jalbenex.core.util.analytics.AnalyticsManager
import app.di.factory.StringResources
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import com.bumptech.glide.Glide
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.dashboard.ScratchCardData
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import kotlin.Unit
import kotlin.math.roundToInt

class ScratchCardBinder(
    private val holder: AdapterDelegate<*>,
    private val dispatcher: AnalyticsManager,
    private val textView: RemoteTextView,
    private val layout: ConstraintLayout,
    private val location: BaseOfferEvent.Location,
    private val bottomMarginDp: Float,
    private val onClick: Function3<ScratchCard, View, Int?, Unit>
) : Function1<List<*>, Unit> {
    override fun invoke(it: List<*>) {
        // This holds the card's icon URL. When it is null, the preload is skipped.
        val imageCallback = (holder.item as ScratchCardData).scratchCard.iconUrl
        val context = holder.context
        // preload only warms Glide's cache and shows nothing here; the preloaded image is not
        // placed in any view in this bind.
        imageCallback?.let { i ->
            Glide.with(context).load(i).preload()
        }
        dispatcher.registerHitBoxEvent(holder.itemView, ScratchCardTapCallback(holder, location))

        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Converts dp to pixels using the display density. Example: 8 dp at density 2.75 gives
            // 22 px after rounding. The item view's layout params must be MarginLayoutParams, or
            // the cast above throws.
            bottomMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                bottomMarginDp,
                context.resources.displayMetrics
            ).roundToInt()
        }

        // Changing the params object does not by itself trigger a new layout, so requestLayout is
        // needed for the new margin to take effect.
        holder.itemView.requestLayout()

        textView.text = StringResources.formatString(
            R.string.valid_until,
            context,
            StringResources.dateFormat(context, R.string.loyalty_visit_format).format(
                (holder.item as ScratchCardData).scratchCard.campaignDateTo
            )
        )
        // setOnClickListener replaces any listener left on the layout by an earlier bind of this
        // holder.
        layout.setOnClickListener(ScratchCardClickListener(holder, onClick))
    }
}
