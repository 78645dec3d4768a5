package dashboard.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as AdapterDelegate
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import hu.jalbenex.core.util.analytics.AnalyticsManager
import app.dashboard.actions.ItemClickHandler
import app.di.factory.StringResources
import app.ui.common.applyOutline
import com.bumptech.glide.Glide
import hu.jalbenex.core.domain.model.dashboard.PrizeWinningGameData

/**
 * Binds [PrizeWinningGameData] to the prize-game dashboard card.
 *
 * Sets the prize-game banner image, consented/unconsented status views,
 * campaign name, draw date (or middle line), and dispatches card
 * clicks. Applies a fixed width to the container when a width is supplied.
 *
 * @param width Optional calculated width for the container
 * @param container Root prize-game dashboard card container
 * @param holder Adapter delegate providing the item and view context
 * @param callbacks Analytics callbacks for impression tracking
 * @param bannerView Banner background image
 * @param unconsentedView Status view for non-consented users
 * @param consentedView Status view for consented users
 * @param campaignNameView Campaign/game name text view
 * @param dateView Draw date text view
 * @param middleLineView Contextual middle-line text view
 * @param onClick Click handler for the card
 */
class PrizeGameBinder(
    private val width: Int?,
    private val container: View,
    private val holder: AdapterDelegate<*>,
    private val callbacks: AnalyticsManager,
    private val bannerView: ImageView,
    private val unconsentedView: View,
    private val consentedView: View,
    private val campaignNameView: TextView,
    private val dateView: TextView,
    private val middleLineView: TextView,
    private val onClick: ItemClickHandler
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        if (width != null) {
            // The params are assigned back because editing width alone does not ask the view to
            // lay out again.
            val params = container.layoutParams
            params.width = width
            container.layoutParams = params
        }

        // The cast throws if the item is not PrizeWinningGameData. PrizeGamePredicate keeps other
        // items away from this binder.
        val game = holder.item as PrizeWinningGameData
        // A null consented counts as not consented.
        val consented = game.consented == true

        // An impression is tracked on every bind, including rebinds of the same item.
        callbacks.registerHitBoxEvent(holder.itemView, PrizeGameImpression())
        val context: Context = holder.context
        Glide.with(context).load(game.imageUrl).into(bannerView)
        unconsentedView.visibility = if (!consented) View.VISIBLE else View.GONE
        consentedView.visibility = if (consented) View.VISIBLE else View.GONE
        campaignNameView.text = game.campaignName

        // Unconsented users see the draw date, consented users the middle line
        dateView.visibility = if (!consented) View.VISIBLE else View.GONE
        // Only one of the date and middle line is visible, so only the visible view gets its text.
        middleLineView.visibility = if (consented) View.VISIBLE else View.GONE
        if (consented) {
            middleLineView.text = game.middleLine
        } else {
            // The draw date is formatted from campaignDateTo with the placeholder date pattern and
            // put into the saved-label string.
            dateView.text = StringResources.formatString(
                R.string.your_label_is_saved,
                context,
                StringResources.dateFormat(context, R.string.campaign_date_placeholder).format(game.campaignDateTo)
            )
        }

        // The listener gets the holder and not the item, so a click uses whatever the holder is
        // bound to at that moment.
        container.setOnClickListener(PrizeGameClickListener(onClick, holder))
        container.applyOutline()
    }

}
