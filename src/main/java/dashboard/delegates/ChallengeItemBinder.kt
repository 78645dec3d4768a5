/*
 * The bind callback for one challenge card. It reports the offer as visible, sizes the card from
 * the screen width, fills the title and icon, attaches the click action and toggles the
 * special-offer badge and indicator. The holder's item must be a ChallengeItem, or the casts
 * throw.
 */
package dashboard.delegates

import adapterdsl.AdapterDelegate
import analytics.AnalyticsManager
import android.content.res.Resources
import android.util.TypedValue
import androidx.core.view.isVisible
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ChallengeItem
import hu.jalbenex.core.ui.common.IconWithLoadingAndFallbackView
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import kotlin.math.roundToInt
import viewactions.attachAction

class ChallengeItemBinder(
    private val analyticsManager: AnalyticsManager,
    private val holder: AdapterDelegate,
    private val viewHolder: OfferListViewHolder
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        val view = holder.itemView

        // The binding-adapter position is passed so that the visibility event records where the
        // card sits in its list.
        val analyticsId = (holder.getItem() as ChallengeItem)
            .getOfferVisibleEventCreator(BaseOfferEvent.Location.home_screen, holder.bindingAdapterPosition)
        analyticsManager.trackOfferVisible(view, analyticsId)

        val data = holder.getItem() as ChallengeItem
        // The card width is a fraction of the screen width, read from a float dimension
        val windowService = Resources.getSystem().displayMetrics
        val proportions = TypedValue()
        // Expects the resolved value to be a plain float, because the float field of the
        // TypedValue is read directly.
        viewHolder.holder.context.resources.getValue(R.dimen.dinamic_card_width, proportions, true)
        val deviceWidth = windowService.widthPixels
        // Example: a display 1080 pixels wide and a factor of 0.8 give 864.0, which is rounded to
        // a layout width of 864.
        val cardwidth = deviceWidth * proportions.float
        viewHolder.container.layoutParams.width = cardwidth.roundToInt()

        viewHolder.titleView.setText(data.title)
        val iconUrl = data.iconUrl
        val iconFallback = data.type.icon
        IconWithLoadingAndFallbackView.loadImage(viewHolder.iconView, iconUrl, iconFallback)

        viewHolder.container.attachAction(ChallengeItemClickAction(viewHolder, data))

        viewHolder.specialOfferBadge.isVisible = data.isSpecialOffer
        viewHolder.specialOfferIndicator.isVisible = data.isSpecialOffer
    }
}
