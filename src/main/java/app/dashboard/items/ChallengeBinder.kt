/*
 * Binds a challenge card each time its adapter row is bound. It runs the icon click setup, unwraps
 * the row's WrappedChallengeItem, and hands every view, the item, the context, the row view and
 * the adapter position to the shared bindChallenge extension on the analytics manager. All views
 * and the location arrive through the constructor, so one instance serves one view holder and is
 * reused across rebinds.
 */
package app.dashboard.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsManager
import app.dashboard.items.BaseAdapterViewHolder
import app.dashboard.items.ChallengeCardBinder.bindChallenge
import hu.jalbenex.core.domain.model.WrappedChallengeItem
import hu.jalbenex.core.ui.common.IconWithLoadingAndFallbackView
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import kotlin.Unit

class ChallengeBinder(
    private val iconClickHandler: (View) -> Unit,
    private val iconView: ImageView,
    private val analytics: AnalyticsManager,
    private val location: BaseOfferEvent.Location,
    private val cardView: CardView,
    private val titleView: TextView,
    private val subtitleView: TextView,
    private val pointsView: TextView,
    private val dateView: TextView,
    private val loadingIconView: IconWithLoadingAndFallbackView,
    private val detailsList: RecyclerView,
    private val detailsGroup: Group,
    private val statusView: TextView,
    private val dividerView: View,
    private val actionView: View,
    private val clickHandler: ChallengeClickListener,
    private val holder: BaseAdapterViewHolder
) : (List<Any>) -> Unit {
    /**
     * Payloads are ignored, so a partial update redraws the whole card.
     */
    override fun invoke(payloads: List<Any>) {
        iconClickHandler(iconView)
        // Throws ClassCastException if the row's item is not a WrappedChallengeItem, so this
        // binder only fits rows that hold that type.
        val wrappedItem = holder.item as WrappedChallengeItem
        val item = wrappedItem.item
        val listItem = holder.itemView
        // Unlike RewardsChallengeBinder, the location here is supplied by the caller and the final
        // flag is true.
        analytics.bindChallenge(
            location,
            cardView,
            iconView,
            titleView,
            subtitleView,
            pointsView,
            dateView,
            loadingIconView,
            detailsList,
            detailsGroup,
            statusView,
            dividerView,
            actionView,
            clickHandler,
            item,
            holder.context,
            listItem,
            true,
            holder.bindingAdapterPosition
        )
    }
}
