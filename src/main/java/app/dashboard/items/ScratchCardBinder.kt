package app.dashboard.items

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticsManager
import app.di.factory.StringResources
import app.ui.adapter.dsl.AdapterDelegate
import app.ui.view.ViewUtils
import app.util.DimensionUtils
import com.bumptech.glide.Glide
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard
import hu.jalbenex.core.domain.model.dashboard.ScratchCardData
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

class ScratchCardBinder(
    private val holder: AdapterDelegate,
    private val dispatcher: AnalyticsManager,
    private val textView: RemoteTextView,
    private val layout: ConstraintLayout,
    private val location: BaseOfferEvent.Location,
    private val bottomMarginDp: Float,
    private val onClick: Function3<ScratchCard, View, Int?, Unit>
) : Function1<List<*>, Unit> {
    /**
     * holder.item must be ScratchCardData, otherwise the cast throws.
     */
    override fun invoke(it: List<*>) {
        val imageCallback = (holder.item as ScratchCardData).scratchCard.iconUrl
        val context = holder.context
        // Warms Glide's cache with the icon without drawing it. A null URL skips the preload.
        imageCallback?.let { i ->
            Glide.with(context).load(i).preload()
        }
        dispatcher.trackClick(holder.itemView, ScratchCardTapCallback(holder, location))

        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = DimensionUtils.roundToInt(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    bottomMarginDp,
                    context.resources.displayMetrics
                )
            )
        }

        // Changing the params in place does not trigger a layout pass by itself.
        holder.itemView.requestLayout()

        textView.text = StringResources.getFormattedString(
            R.string.valid_until,
            context,
            StringResources.getDateFormat(context, R.string.loyalty_visit_format).format(
                (holder.item as ScratchCardData).scratchCard.campaignDateTo
            )
        )
        ViewUtils.setClickListener(layout, ScratchCardClickListener(holder, onClick))
    }
}
