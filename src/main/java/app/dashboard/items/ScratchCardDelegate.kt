/*
 * Prepares a scratch-card holder. It finds the container layout and the description text and
 * applies the outline to the container. It then registers a ScratchCardBinder that receives those
 * views together with the analytics manager, location, bottom margin and click function.
 */
package app.dashboard.items

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import hu.jalbenex.core.util.analytics.AnalyticsManager
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import app.ui.common.applyOutline
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import kotlin.Unit

class ScratchCardDelegate(
    private val dispatcher: AnalyticsManager,
    private val location: BaseOfferEvent.Location,
    private val bottomMarginDp: Float,
    private val onCardClick: Function3<ScratchCard, View, Int?, Unit>
) : Function1<AdapterDelegate<*>, Unit> {
    override fun invoke(holder: AdapterDelegate<*>) {
        val layout = holder.findViewById<ConstraintLayout>(R.id.scratch_card_container)
        val textView = holder.findViewById<RemoteTextView>(R.id.scratch_card_description)
        // The outline is applied here, outside the bind step, so it is not redone each time an
        // item is bound to this holder.
        holder.findViewById<View>(R.id.scratch_card_container).applyOutline()
        holder.bind(
            ScratchCardBinder(holder, dispatcher, textView, layout, location, bottomMarginDp, onCardClick)
        )
    }
}
