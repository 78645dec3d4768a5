/*
 * Draws a challenge card and builds the adapter item that hosts it. bindChallenge runs as an
 * extension on the analytics manager. It registers view tracking, then fills the title, subtitle,
 * validity date and a completed-of-required credit line. It also builds a punch-card grid with one
 * cell per required credit and wires the tap listener and the special-offer badge. A
 * completion-progress row is shown only when both the maximum and current completion counts are
 * known and the maximum is not 1. createChallengeDelegate pairs item_challenge with
 * ChallengeMatcher and a ChallengeBinding that carries the manager, location, callback and click
 * listener.
 */
package app.dashboard.items

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsManager
import app.di.factory.StringResources
import app.ui.adapter.CompositeAdapterDelegate
import app.ui.adapter.dsl.AdapterItem
import app.ui.common.highlightText
import app.ui.res.ColorResolver
import app.ui.view.ViewUtils
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignViewType
import hu.jalbenex.core.domain.model.ChallengeItem
import hu.jalbenex.core.ui.common.IconWithLoadingAndFallbackView
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import kotlin.jvm.functions.Function1

object ChallengeCardBinder {
    @JvmStatic
    fun AnalyticsManager.bindChallenge(
        location: BaseOfferEvent.Location,
        card: CardView,
        specialBadge: ImageView,
        titleView: TextView,
        subtitleView: TextView,
        validityView: TextView,
        creditsView: TextView,
        iconView: IconWithLoadingAndFallbackView,
        creditsGrid: RecyclerView,
        creditsGroup: Group,
        progressView: TextView,
        divider1: View,
        divider2: View,
        clickListener: ChallengeClickListener,
        item: ChallengeItem,
        context: Context,
        itemView: View,
        highlight: Boolean,
        position: Int
    ) {
        trackClick(itemView, OfferViewCallback(item, location, position))
        titleView.text = item.title
        subtitleView.text = item.subtitle
        validityView.text = StringResources.getDateFormat(context, R.string.validity).format(item.validity)

        // Both counts are passed in as strings. Example: 3 completed of 10 required gives "3" and
        // "10".
        creditsView.text = StringResources.getFormattedString(
            R.string.completed,
            context,
            item.completedCredits.toString(),
            item.requiredCredits.toString()
        )

        creditsView.highlightText(
            item.completedCredits.toString(),
            false,
            highlightColor = R.color.mediumGreen
        )

        // When highlight is true, the whole formatted line is passed to highlightText, so the
        // entire credit line is coloured green, not only the completed count.
        if (highlight) {
            creditsView.highlightText(creditsView.text.toString(), false, highlightColor = R.color.mediumGreen)
        }

        // The challenge type's own icon is the fallback for the remote icon.
        iconView.loadImageOrFallback(item.iconUrl, item.type.icon, 1000)

        // The filled credits come first, then the empty ones, and every cell carries the card's
        // highlight flag. Example: 3 completed of 10 required gives 3 filled cells followed by 7
        // empty ones.
        val credits = mutableListOf<ChallengeItem.Credit>()
        repeat(item.completedCredits) {
            credits.add(ChallengeItem.Credit(filled = true, highlighted = highlight))
        }
        // If completedCredits exceeds requiredCredits, the count is negative and repeat adds
        // nothing, so only filled cells remain.
        repeat(item.requiredCredits - item.completedCredits) {
            credits.add(ChallengeItem.Credit(filled = false, highlighted = highlight))
        }

        // A fresh credit adapter is built on every bind. Setting it on the grid replaces whatever
        // adapter a recycled view still held.
        val creditDelegate = ChallengeCreditDelegate()
        val creditAdapter = CompositeAdapterDelegate(
            AdapterItem(
                R.layout.item_challenge_credit,
                ListenerHolder,
                creditDelegate
            )
        )

        creditAdapter.items = credits
        creditsGrid.adapter = creditAdapter
        // The grid has ten columns. So 10 credits fill exactly one row, while 12 credits wrap onto
        // a second row of two cells.
        creditsGrid.layoutManager = GridLayoutManager(context, 10)
        // The credits are built and attached for every view type, but the grid group is visible
        // only for punch-card campaigns.
        creditsGroup.visibility =
            if (item.viewType == CampaignViewType.Punchcard_view) View.VISIBLE else View.GONE

        // Examples: max 5 with count 2 gives true, and max -1 with count 4 gives true. Max 1, a
        // null max or a null count gives false.
        val isMultiCompletion =
            !(item.campaignCompletionMaxCount.let { it != null && it == 1 } || item.campaignCompletionMaxCount == null || item.campaignCompletionCount == null)

        divider2.visibility = if (isMultiCompletion) View.VISIBLE else View.GONE
        divider1.visibility = if (isMultiCompletion) View.VISIBLE else View.GONE
        progressView.visibility = if (isMultiCompletion) View.VISIBLE else View.GONE

        // These zero fallbacks never reach the screen. Both values are used only inside the
        // isMultiCompletion branch, where neither is null.
        val count = item.campaignCompletionCount ?: 0
        val maxCount = item.campaignCompletionMaxCount ?: 0

        if (isMultiCompletion) {
            // a max count of -1 means the campaign can be completed without limit
            if (item.campaignCompletionMaxCount == -1) {
                // An unlimited campaign shows only the current count and puts a rounded blue box
                // drawable on the left of the text.
                progressView.text = StringResources.getFormattedString(R.string.infinity, context, count)
                progressView.highlightText(
                    StringResources.getFormattedString(R.string.infinity_hl, context, count),
                    true
                )
                progressView.setCompoundDrawablesWithIntrinsicBounds(
                    ColorResolver.Compat.getDrawable(context, R.drawable.rounded_blue_box),
                    null,
                    null,
                    null
                )
            } else {
                // Example: count 2 and max 5 fill both R.string.current and its highlight variant
                // with 2 and 5.
                progressView.text = StringResources.getFormattedString(R.string.current, context, count, maxCount)
                progressView.highlightText(
                    StringResources.getFormattedString(R.string.current_hl, context, count, maxCount),
                    true
                )
                // Passing 0 for all four resource ids removes any left drawable a recycled view
                // still carries from an unlimited campaign.
                progressView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        // Using the item id as the transition name lets a shared-element transition find this
        // card.
        itemView.transitionName = item.id
        ViewUtils.setClickListener(itemView, ChallengeCardClickListener(clickListener, item, itemView, position))
        // The card and the special badge share one visibility rule, taken from isSpecialOffer.
        card.visibility = if (item.isSpecialOffer) View.VISIBLE else View.GONE
        specialBadge.visibility = if (item.isSpecialOffer) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun createChallengeDelegate(
        dispatcher: AnalyticsManager,
        location: BaseOfferEvent.Location,
        callback: Function1<*, *>,
        clickListener: ChallengeClickListener
    ): AdapterItem {
        return AdapterItem(
            R.layout.item_challenge,
            ChallengeMatcher,
            ChallengeBinding(dispatcher, location, callback, clickListener)
        )
    }
}
