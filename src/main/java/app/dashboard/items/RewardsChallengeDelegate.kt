/*
 * Sets up a rewards challenge row once, when its view holder is created. It looks up every card
 * view by id, rounds the two secondary action views, and registers a RewardsChallengeBinder that
 * reuses those views on every later bind. Because the views are looked up here, findViewById stays
 * out of the per-bind path.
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
import app.ui.style.setRounded
import hu.jalbenex.core.ui.common.IconWithLoadingAndFallbackView
import kotlin.Unit

class RewardsChallengeDelegate(
    private val iconClickHandler: (View) -> Unit,
    private val analytics: AnalyticsManager,
    private val holderState: ChallengeClickListener
) : (BaseAdapterViewHolder) -> Unit {
    override fun invoke(holder: BaseAdapterViewHolder) {
        val cardView = holder.findViewById<CardView>(R.id.cardView)
        val iconView = holder.findViewById<ImageView>(R.id.iconView)
        val loadingIconView = holder.findViewById<IconWithLoadingAndFallbackView>(R.id.loadingIconView)
        val titleView = holder.findViewById<TextView>(R.id.titleView)
        val subtitleView = holder.findViewById<TextView>(R.id.subtitleView)
        val pointsView = holder.findViewById<TextView>(R.id.pointsView)
        val dateView = holder.findViewById<TextView>(R.id.dateView)
        val detailsList = holder.findViewById<RecyclerView>(R.id.detailsList)
        val detailsGroup = holder.findViewById<Group>(R.id.detailsGroup)
        val statusView = holder.findViewById<TextView>(R.id.statusView)
        val actionView = holder.findViewById<View>(R.id.actionView)
        // verticalActionView is only rounded here and is not handed to the binder.
        val secondActionView = holder.findViewById<View>(R.id.actionView2)
        val verticalActionView = holder.findViewById<View>(R.id.verticalActionView)

        // Rounding happens once per holder rather than once per bind, since the same views are
        // reused.
        verticalActionView.setRounded()
        secondActionView.setRounded()

        // The arguments are positional. secondActionView fills the binder's dividerView slot and
        // actionView fills its actionView slot, while holderState becomes the click handler.
        holder.setupBinder(
            RewardsChallengeBinder(
                iconClickHandler,
                iconView,
                analytics,
                cardView, titleView, subtitleView, pointsView, dateView, loadingIconView, detailsList, detailsGroup, statusView, secondActionView, actionView,
                holderState,
                holder
            )
        )
    }
}
