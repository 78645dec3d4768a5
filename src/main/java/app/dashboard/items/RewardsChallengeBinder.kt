/*
 * Binds a challenge card in the rewards list on each row bind. It follows the same steps as
 * ChallengeBinder, but the location is fixed to rewards and the final flag is false. It unwraps
 * the row's WrappedChallengeItem and passes the views, the item, the context, the row view and the
 * adapter position to the bindChallenge extension.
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

class RewardsChallengeBinder(
    private val iconClickHandler: (View) -> Unit,
    private val iconView: ImageView,
    private val analytics: AnalyticsManager,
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
    private val holder: BaseAdapterViewHolder,
) : (List<Any>) -> Unit {
    /**
     * This value is fixed per instance, so every card bound here passes the rewards location to
     * bindChallenge.
     */
    private val location = BaseOfferEvent.Location.rewards

    override fun invoke(p1: List<Any>) {
        // The icon click setup runs before any item data is read, so it does not depend on the
        // current item.
        iconClickHandler(iconView)
        val wrappedItem = holder.item as WrappedChallengeItem
        val item = wrappedItem.item
        val listItem = holder.itemView
        // bindingAdapterPosition is read at bind time, and RecyclerView gives NO_POSITION (-1)
        // when the holder has no current adapter position.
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
            false,
            holder.bindingAdapterPosition
        )
    }
}
